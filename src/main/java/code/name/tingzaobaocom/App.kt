/*
 * Sets up process-wide state at startup: the shared preferences that ArticleCache hands to the
 * rest of the app, and a default handler that turns any uncaught exception into the error screen.
 */
package code.name.tingzaobaocom

import android.app.Application
import android.content.Intent
import android.os.Process
import android.preference.PreferenceManager
import code.name.tingzaobaocom.activities.ErrorActivity
import code.name.tingzaobaocom.util.ArticleCache
import crash.CrashDetails

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This must be assigned before any activity reads ArticleCache.sharedPreferences, which
        // MainActivity does first thing in onCreate.
        ArticleCache.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A crash opens the error screen with its stack trace; the crashed process cannot go on.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            startActivity(
                Intent(this, ErrorActivity::class.java).putExtra(CrashDetails.EXTRA_TRACE, e.stackTraceToString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
            Process.killProcess(Process.myPid())
        }
    }
}
