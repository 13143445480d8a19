/*
 * Drives the app end to end under Robolectric. It starts a SiteServer and points ApiConfig at it
 * through the api.base.url property, registers MediaStoreProvider under the media authority,
 * inserts three songs, then launches MainActivity. If MainActivity starts PermissionActivity, that
 * screen is printed and its start button clicked to reach a new MainActivity. The main looper is
 * then run for about three seconds so background loads can post their results, and every visible
 * text is printed.
 */
package code.name.tingzaobaocom

import android.app.Activity
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import code.name.tingzaobaocom.activities.MainActivity
import code.name.tingzaobaocom.activities.PermissionActivity
import media.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.SiteServer

/**
 * The host's part, not a test: starts the news-site stand-in and the app under Robolectric and
 * prints the texts on its screens. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val site = SiteServer()
        // Set before any activity starts, so the app's first page requests already go to the local
        // server.
        System.setProperty("api.base.url", site.baseUrl)
        // Registered under the media authority so the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        addSongs()
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric records started activities instead of launching them, so the next one must
        // be built by hand from its intent.
        val permission = shadowOf(activity).nextStartedActivity
        if (permission?.component?.className == PermissionActivity::class.java.name) {
            activity = Robolectric.buildActivity(PermissionActivity::class.java, permission).setup().get()
            printScreen("Permission screen", activity)
            activity.findViewById<View>(R.id.start)!!.performClick()
            // When the click started nothing, a note is printed and the run ends there.
            val main = shadowOf(activity).nextStartedActivity ?: return println("The start button opened nothing.")
            activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        }
        // Thirty rounds of idling plus 100 ms sleeps give worker threads time to finish and their
        // posted results time to run.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        printScreen("Main screen", activity)
        site.stop()
    }

    private fun addSongs() {
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        // Three songs with ids 1 to 3; two share an artist, so album 1 holds two songs and album 2
        // one.
        listOf("晨曦" to "林一", "夜航" to "林一", "海风" to "陈二").forEachIndexed { i, (title, artist) ->
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_id", i + 1L)
                put("title", title)
                put("artist", artist)
                // Album and artist ids follow the artist: 1 for 林一, 2 for the other.
                put("album_id", if (artist == "林一") 1L else 2L)
                put("album", if (artist == "林一") "第一张专辑" else "第二张专辑")
                put("artist_id", if (artist == "林一") 1L else 2L)
                put("album_artist", artist)
                put("genre", "流行")
                put("_data", "/music/$title.mp3")
            })
        }
    }

    private fun printScreen(name: String, activity: Activity) {
        println("== $name (${activity.javaClass.simpleName})")
        fun walk(view: View) {
            // Returning on a non-visible view also skips its whole subtree.
            if (view.visibility != View.VISIBLE) return
            // Blank texts are not printed; buttons print too, since Button extends TextView.
            if (view is TextView && !view.text.isNullOrBlank()) println(view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
