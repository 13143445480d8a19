/*
 * Opens the system document picker with request code 0, letting the user pick any file whose MIME
 * type is one of the given types.
 */
package activityresult

import android.app.Activity
import android.content.Intent

class ResultLauncher(private val activity: Activity) {
    fun launch(types: Array<String>) =
        activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types), 0)
}
