/*
 * Fills its screen through showScreen with the crash message and a button labelled with the
 * crash-logs string, handled by SwitchClickListener kind 24 with this activity.
 */
package code.name.tingzaobaocom.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.util.showScreen

/** Shown after a crash (see App); its button shows the crash log. */
class ErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showScreen(getText(R.string.crash_message), R.string.title_crash_logs, SwitchClickListener(24, this))
    }
}
