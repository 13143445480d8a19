/*
 * Inflates the generic screen layout and fills it with the whats_new text and a guestbook button,
 * handled by SwitchClickListener kind 27 with this dialog.
 */
package code.name.tingzaobaocom.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.util.fillScreen

/** What's new in this version (MainActivity shows it once per version), with a link to the guestbook. */
class WhatsNewFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.screen, container, false).apply {
            // this@WhatsNewFragment is needed because inside apply, this is the inflated view.
            fillScreen(getText(R.string.whats_new), R.string.guestbook, SwitchClickListener(27, this@WhatsNewFragment))
        }
}
