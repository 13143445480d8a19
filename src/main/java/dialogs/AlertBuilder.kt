package dialogs

import alerts.DialogParams
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** An alert dialog builder whose message is set through params. */
class AlertBuilder(context: Context, theme: Int) : AlertDialog.Builder(context, theme) {
    @JvmField
    val params = DialogParams()

    fun setDismissButton(label: Int, listener: DialogInterface.OnClickListener?) = setNegativeButton(label, listener)

    fun setActionButton(label: Int, listener: DialogInterface.OnClickListener) = setPositiveButton(label, listener)

    override fun show(): AlertDialog {
        setMessage(params.message)
        return super.show()
    }
}
