/*
 * Runs an action chosen by kind when a dialog button is clicked, whichever button it is; only kind
 * 2 does anything.
 */
package dialogactions

import android.content.DialogInterface
import code.name.tingzaobaocom.activities.ErrorActivity
import crash.CrashDetails

/** A dialog button listener; kind selects the action run on target (2: clear the crash log of an ErrorActivity). */
class SwitchDialogListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // For kind 2, target must be an ErrorActivity or the cast throws ClassCastException.
        if (kind == 2) (target as ErrorActivity).run {
            intent.removeExtra(CrashDetails.EXTRA_TRACE)
            finish()
        }
    }
}
