/*
 * Drives MainActivity under Robolectric through the now-playing screens, lyrics, drive mode,
 * sharing, the crash screen, the what's-new panel and one dialog. The lazy main stores
 * preferences, writes a lyrics file and queues one song before it builds the activity, so every
 * test that touches it starts from that state. click performs a click and then drains the main
 * looper, so posted work has run before any assertion. started checks the next intent recorded on
 * main's shadow and builds the activity it names from that same intent.
 */
package code.name.tingzaobaocom

import android.app.*
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.mediarouter.app.e_2
import app.ui.listeners.SwitchClickListener
import code.name.tingzaobaocom.activities.*
import code.name.tingzaobaocom.model.Song
import code.name.tingzaobaocom.util.ArticleCache
import config.ApiConfig
import media.MediaStoreProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import playback.PlayerRemote
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Order matters here. The start flag must be stored before the build, or MainActivity hands
     * off to PermissionActivity, as StartTest shows. The queue must also exist first so the mini
     * player has a song to show.
     */
    private val main by lazy {
        ArticleCache.sharedPreferences.edit().putBoolean("user_clicked_start_using", true).commit()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // The lyrics file sits in the cache folder beside the song path given below. Its one timed
        // line is what lyricsFileOrNone expects on screen.
        File(dir, "a.lrc").writeText("[00:01.00]第一句")
        PlayerRemote.openQueue(listOf(Song(1, "曲", "林", 1, "", 1, null, null, "$dir/a.mp3")), 0, false)
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(id: Int, a: Activity = main) {
        a.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(a: Activity = main) = a.findViewById<TextView>(R.id.text)!!.text.toString()

    /**
     * Always reads main's shadow. Building from the recorded intent passes its extras on to the
     * new activity.
     */
    private fun <T : Activity> started(cls: Class<T>) = shadowOf(main).nextStartedActivity.let {
        assertEquals(cls.name, it.component!!.className)
        Robolectric.buildActivity(cls, it).setup().get()
    }

    private fun screen() = main.fragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun miniPlayerOpensEachStyle() {
        assertEquals("曲", main.findViewById<TextView>(R.id.mini_player)!!.text)
        // null comes first and means no stored style, which must give the default
        // normal.PlayerFragment. Every other entry becomes a name such as
        // "blur.BlurPlayerFragment", expected as a class name ending in
        // "player.blur.BlurPlayerFragment".
        for (style in listOf(null) + ("normal.Player adaptive.Adaptive blur.BlurPlayer card.Card cardblur.CardBlur color.Color " +
            "fit.Fit flat.FlatPlayer home.HomePlayer material.Material md3.MD3Player").split(" ").map { it + "Fragment" }) {
            ArticleCache.sharedPreferences.edit().putString("now_playing_screen", style).commit()
            click(R.id.mini_player)
            assertTrue(screen().javaClass.name.endsWith("player." + (style ?: "normal.PlayerFragment")))
            // Going back to HomeFragment each round lets the next round open the player again from
            // the mini player.
            click(R.id.button)
            assertTrue(screen() is code.name.tingzaobaocom.fragments.home.HomeFragment)
        }
    }

    @Test
    fun lyricsFileOrNone() {
        click(R.id.mini_player)
        click(R.id.cover)
        assertEquals("第一句", text())
        click(R.id.button)
        // With the file gone, the same song must show the no-lyrics text instead.
        File(main.cacheDir, "a.lrc").delete()
        click(R.id.cover_lyrics)
        assertEquals("没有歌词", text())
    }

    @Test
    fun driveModeAndShare() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        click(R.id.mini_player)
        val menu = main.findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(R.id.action_drive_mode, 0)
        val drive = started(DriveModeActivity::class.java)
        assertEquals("曲\n林", text(drive))
        click(R.id.button, drive)
        assertTrue(drive.isFinishing)
        menu.performIdentifierAction(R.id.action_share, 0)
        val share = started(ShareInstagramStory::class.java)
        // A picture that can't be written is not stored, and nothing is sent.
        val blocked = File(share.cacheDir, "media_external_images_media_1").apply { mkdirs() }
        click(R.id.button, share)
        assertNull(shadowOf(share).nextStartedActivity)
        blocked.delete()
        click(R.id.button, share)
        val sent = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun crashLog() {
        // Calling the installed default handler directly stands in for a crash, and it is expected
        // to start ErrorActivity.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread(), Exception("坏了"))
        val error = started(ErrorActivity::class.java)
        click(R.id.button, error)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.contains("Exception: 坏了"))
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(error.isFinishing && !error.intent.hasExtra("extra_stack_trace"))
    }

    @Test
    fun whatsNewOncePerVersion() {
        main.fragmentManager.fragments.single { it is WhatsNewFragment }.view!!.findViewById<View>(R.id.button)!!.performClick()
        assertEquals(ApiConfig.getBaseUrl() + "/api/guestbook2.php", shadowOf(main).nextStartedActivity.dataString)
        // A fresh MainActivity must not show the panel again, so the seen state has to outlive the
        // first activity.
        assertTrue(Robolectric.buildActivity(MainActivity::class.java).setup().get().fragmentManager.fragments.none { it is WhatsNewFragment })
    }

    @Test
    fun mediaRouteDialogCloses() {
        val dialog = e_2(main).apply { show() }
        SwitchClickListener(21, dialog).onClick(null)
        assertFalse(dialog.isShowing)
    }
}
