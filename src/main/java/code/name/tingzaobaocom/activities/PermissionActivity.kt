/*
 * Shows the permission layout and hands its start button to SwitchClickListener kind 25.
 * MainActivity keeps sending users here until user_clicked_start_using is true.
 */
package code.name.tingzaobaocom.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.R

class PermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        findViewById<View>(R.id.start)!!.setOnClickListener(SwitchClickListener(25, this))
    }
}
