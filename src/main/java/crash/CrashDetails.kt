/*
 * Builds the crash text: app version name and code, device maker, model and Android release, a
 * blank line, then the stack trace from the intent.
 */
package crash

import android.content.Context
import android.content.Intent
import android.os.Build

object CrashDetails {
    /** The intent extra that holds the stack trace of the crash. */
    const val EXTRA_TRACE = "extra_stack_trace"

    @JvmStatic
    fun getErrorDetails(context: Context, intent: Intent): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode needs API 28 or later; a missing trace extra leaves the text ending
        // after the blank line.
        return "Version: ${info.versionName} (${info.longVersionCode})\n" +
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n\n" +
            intent.getStringExtra(EXTRA_TRACE).orEmpty()
    }
}
