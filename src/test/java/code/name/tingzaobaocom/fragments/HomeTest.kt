/*
 * Runs MainActivity's home screen and article page against a local SiteServer. start points
 * api.base.url at that server, stores the start flag and builds the activity, then settle lets
 * background loads land. texts flattens the visible TextViews of a view tree into strings in
 * layout order, so whole lists can be compared at once.
 */
package code.name.tingzaobaocom.fragments

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.activities.MainActivity
import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment
import code.name.tingzaobaocom.fragments.home.HomeFragment
import code.name.tingzaobaocom.repository.Repository
import code.name.tingzaobaocom.util.ArticleCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.SiteServer
import views.HomeImageLayout
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Each test gets its own server, which stop shuts down after the test.
     */
    private val site = SiteServer()
    /**
     * Kept as a field so the carousel test can pause and resume the very activity that start
     * built.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun stop() = site.stop()

    private fun start(): MainActivity {
        // Set before setup so the activity's first loads already go to this server.
        System.setProperty("api.base.url", site.baseUrl)
        ArticleCache.sharedPreferences.edit().putBoolean("user_clicked_start_using", true).commit()
        return controller.setup().get().also { settle() }
    }

    /**
     * Thirty rounds of idling plus a 40 ms real sleep, about 1.2 s in all. idle alone only runs
     * what is already queued, so the sleeps give other threads time to finish and post back.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(40)
    }

    /**
     * A view that is not VISIBLE drops its whole subtree, and non-text leaves give nothing. For a
     * layout holding a visible TextView "a" and a GONE one "b", the result is ["a"].
     */
    private fun texts(view: View): List<String> = when {
        !view.isVisible -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.shown() = fragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun homeShowsNewsSectionsCarouselAndAccentTitle() {
        val activity = start()
        val view = activity.shown()!!.view!!
        val list = texts(view.requireViewById(R.id.recyclerView))
        // Each section header is followed by its items: two under 热门焦点, the same two under 热门新闻
        // and one under 即时新闻.
        assertEquals(listOf("热门焦点", "城市新地标开放", "春季航线调整", "热门新闻", "城市新地标开放", "春季航线调整", "即时新闻", "港口货运量创新高"), list)
        assertTrue(texts(view.requireViewById(R.id.homeImageLayout)).contains("城市新地标开放"))
        val title = view.requireViewById<android.widget.Toolbar>(R.id.toolbar).title as Spanned
        assertEquals("早报中文网", title.toString())
        // Only the low 24 bits are compared, so alpha does not matter. Exactly one colour span
        // must cover the five characters of the title.
        assertEquals(0xFFFFFF and themes.ColorHelper.accentColor(activity.shown() as HomeFragment), title.getSpans(0, 5, ForegroundColorSpan::class.java).single().foregroundColor and 0xFFFFFF)
        val lines = listOf(R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton).map { view.requireViewById<TextView>(it).maxLines }
        assertEquals(1, lines.distinct().size)
    }

    @Test
    fun buttonsLoadNewsPagesAndScrollToTop() {
        val view = start().shown()!!.view!!
        // Scrolling to 50 first makes the check below prove that the button brought the page back
        // to 0.
        view.requireViewById<View>(R.id.container).scrollTo(0, 50)
        view.requireViewById<View>(R.id.fourthButton).performClick()
        settle()
        assertEquals(listOf("国际", "春季航线调整"), texts(view.requireViewById(R.id.recyclerView)))
        assertEquals(0, view.requireViewById<View>(R.id.container).scrollY)
    }

    @Test
    fun carouselScrollsWhileResumedAndOpensTheArticlePage() {
        val activity = start()
        val carousel = activity.shown()!!.view!!.requireViewById<HomeImageLayout>(R.id.homeImageLayout)
        // After three seconds of virtual time the carousel must be at index 1. Six more seconds
        // while paused must leave it there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, carousel.current)
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, carousel.current)
        controller.resume()
        // Clicking opens the slide at index 1, the second one, whose page is a2.html.
        carousel.performClick()
        // Virtual time runs delayed posts, and settle gives the network load real time. Both are
        // needed before the article fragment is shown and filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val article = activity.shown() as ArticleDetailsFragment
        assertEquals("${site.baseUrl}/a2.html", article.arguments.getString("extra_article_url"))
        // Paragraphs carry a six-space indent, as in NewsTest. An alpha of 1 means the content is
        // fully shown.
        assertEquals("      多家航空公司公布春季航班计划。", article.getBinding().content.text.toString())
        assertEquals(1f, article.getBinding().scrollView.alpha)
    }

    @Test
    fun articleImagesHideTheirProgressAndFailuresShowMessages() {
        val activity = start()
        Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.articleDetailFragment, bundleOf("extra_article_url" to "${site.baseUrl}/a1.html"), null, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
        val panel = (activity.shown() as ArticleDetailsFragment).getBinding().panelB
        // a1.html yields two image rows. In the first row, the second child must be hidden once
        // its image has loaded.
        assertEquals(2, panel.childCount)
        assertFalse((panel.getChildAt(0) as ViewGroup).getChildAt(1).isVisible)
        site.stop()
        Navigation.findNavController(activity, R.id.fragment_container).navigate(R.id.articleDetailFragment, bundleOf("extra_article_url" to "${site.baseUrl}/a1.html"), null, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
        assertEquals(activity.getString(R.string.article_load_failed), (activity.shown() as ArticleDetailsFragment).getBinding().content.text.toString())
    }

    @Test
    fun carouselHidesWhenTheSiteFails() {
        site.stop()
        assertFalse(start().shown()!!.view!!.requireViewById<View>(R.id.homeImageLayout).isVisible)
    }

    @Test
    fun menuOpensBackupsAndPlaylistDialogsAndNavigationOpensSearch() {
        Robolectric.setupContentProvider(media.MediaStoreProvider::class.java, "media")
        val activity = start()
        val home = activity.shown() as HomeFragment
        val menu = shadowOf(activity)
        menu.clickMenuItem(R.id.action_sync)
        assertTrue(activity.shown() is code.name.tingzaobaocom.fragments.backup.BackupFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Clicks a menu item and settles. Then it returns the view of the dialog fragment found by
        // tag in the home fragment's child manager.
        fun dialog(item: Int, tag: String) = menu.clickMenuItem(item).let { settle(); home.childFragmentManager.findFragmentByTag(tag).view!! }
        fun saved() = Repository(activity).readableDatabase.rawQuery("SELECT name FROM playlists", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        val create = dialog(R.id.action_new_playlist, "ShowCreatePlaylistDialog")
        // Saving with an empty name must keep the dialog open. Only the second save, with a name,
        // stores 晨间.
        create.requireViewById<View>(R.id.save).performClick()
        assertTrue(create.isAttachedToWindow)
        create.requireViewById<TextView>(R.id.name).text = "晨间"
        create.requireViewById<View>(R.id.save).performClick()
        dialog(R.id.action_new_playlist, "ShowCreatePlaylistDialog").requireViewById<View>(R.id.cancel).performClick()
        settle()
        assertEquals(listOf("晨间"), saved())
        assertEquals(null, home.childFragmentManager.findFragmentByTag("ShowCreatePlaylistDialog"))
        val playlist = android.content.ContentValues().apply { put("_id", 7L); put("name", "设备") }
        activity.contentResolver.insert(android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, playlist)
        dialog(R.id.action_import_playlist, "ImportPlaylist").performClick()
        assertEquals(listOf("晨间", "设备"), saved())
        // The first ImageButton inside the toolbar is taken as the navigation button, which must
        // open search.
        home.view!!.requireViewById<ViewGroup>(R.id.toolbar).run { (0 until childCount).map(::getChildAt).first { it is android.widget.ImageButton }.performClick() }
        assertTrue(activity.shown() is code.name.tingzaobaocom.fragments.search.SearchFragment)
    }
}
