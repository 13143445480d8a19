/*
 * Checks ArticleRepository's parsing, fallbacks and caching against SiteServer. The default server
 * serves fixed pages. serve replaces it with one that serves only the given index.html from a temp
 * folder and repoints api.base.url. init sets the property for the first server, so tests that
 * never call serve use it.
 */
package code.name.tingzaobaocom.network

import code.name.tingzaobaocom.util.ArticleCache
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import site.SiteServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private var site = SiteServer()
    private val repository = ArticleRepository(1)

    private fun serve(index: String) {
        site.stop()
        val folder = Files.createTempDirectory("site").toFile()
        File(folder, "index.html").writeText(index)
        site = SiteServer(folder)
        System.setProperty("api.base.url", site.baseUrl)
    }

    init {
        System.setProperty("api.base.url", site.baseUrl)
    }

    @After
    fun stop() = site.stop()

    @Test
    fun homePageGivesSixteenFocusItemsThenHotNewsUpToMaxCountAndEveryBreakingBlock() = runBlocking {
        // Eighteen focus blocks and six hot links with a limit of 20 must give the first 16 focus
        // items, then 4 hot ones. The breaking blocks are kept apart.
        val focus = (1..18).joinToString("") { "<div class='summary-list-wrapper line-lg after-line'><a href='/f$it.html'><img src='/f.png'>焦点$it</a></div>" }
        val hot = (1..6).joinToString("") { "<a href='/h$it.html' title='热点$it'></a>" }
        val breaking = (1..3).joinToString("") { "<div class='pdb10 real-article relative'><a href='/b$it.html'>即时$it</a></div>" }
        serve("<html><body>$focus<div class='carousel-inner h100'>$hot</div>$breaking</body></html>")
        val list = repository.fetchArticleList(20)
        assertEquals(List(16) { "焦点${it + 1}" } + List(4) { "热点${it + 1}" }, list.map { it.title })
        // Links and images are resolved against the server's base URL.
        assertEquals(listOf("${site.baseUrl}/f1.html", "${site.baseUrl}/f.png", "热门焦点"), list[0].let { listOf(it.url, it.imageUrl, it.category) })
        assertEquals("热门新闻", list[16].category)
        assertEquals(listOf("即时1", "即时2", "即时3"), repository.fetchBreakingNews().map { it.title })
    }

    @Test
    fun moreNewsMapsPagesTwoToFourAndDropsDuplicateUrls() = runBlocking {
        // Pages 2, 3 and 4 map to 中国, 中国 and 国际, with one item each here.
        assertEquals(listOf("城市新地标开放" to "中国"), repository.loadMoreNews(2).map { it.title to it.category })
        assertEquals("中国", repository.loadMoreNews(3).single().category)
        assertEquals("国际", repository.loadMoreNews(4).single().category)
        site.stop()
        // With the server down, pages 1 and 5 must both come back empty.
        assertTrue(repository.loadMoreNews(1).isEmpty() && repository.loadMoreNews(5).isEmpty())
    }

    @Test
    fun failingOrEmptySiteGivesEmptyLists() = runBlocking {
        serve("<html><body></body></html>")
        assertTrue(repository.fetchArticleList(20).isEmpty() && repository.fetchBreakingNews().isEmpty())
        site.stop()
        assertTrue(repository.fetchArticleList(20).isEmpty() && repository.fetchBreakingNews().isEmpty())
        assertTrue(repository.loadMoreNews(2).isEmpty() && repository.slideImgArticleList().isEmpty())
        // A failed detail load gives three empty strings instead of throwing.
        assertEquals(Triple("", "", ""), repository.fetchArticleDetails("${site.baseUrl}/a1.html"))
    }

    @Test
    fun slidesAreCachedWhenFetchedAndServedUntilTheyExpire() = runBlocking {
        serve("<html><body></body></html>")
        assertTrue(repository.slideImgArticleList().isEmpty())
        assertNull("an empty result is not saved", ArticleCache.getCachedArticles(ignoreExpiration = true))
        // Stops the server and starts a new default one, so the two slide articles must now be
        // fetched and stored.
        stop()
        site = SiteServer()
        System.setProperty("api.base.url", site.baseUrl)
        assertEquals(listOf("城市新地标开放", "春季航线调整"), repository.slideImgArticleList().map { it.title })
        site.stop()
        // Served from the store while the server is down.
        assertEquals(2, repository.slideImgArticleList().size)
        // A stored time of 0 makes the entry expired. The checked read gives null, the unchecked
        // one still has 2, and the repository then returns nothing.
        ArticleCache.sharedPreferences.edit().putLong("slide_articles_time", 0).commit()
        assertNull(ArticleCache.getCachedArticles(ignoreExpiration = false))
        assertEquals(2, ArticleCache.getCachedArticles(ignoreExpiration = true)!!.size)
        assertTrue(repository.slideImgArticleList().isEmpty())
    }

    @Test
    fun articleDetailsDropWarningsKeepImagesAndAreCachedOnSuccess() = runBlocking {
        val url = "${site.baseUrl}/a1.html"
        val (content, title, images) = repository.fetchArticleDetails(url)
        assertEquals("城市新地标开放", title)
        // Paragraphs keep a six-space indent and are joined by newlines. Image URLs are absolute
        // and joined by commas.
        assertEquals("      新建的滨江公园今日向市民开放。\n      公园占地十二公顷。", content)
        assertEquals("${site.baseUrl}/img/red.png,${site.baseUrl}/img/green.png", images)
        // After a successful fetch, the same URL still gives the title with the server stopped.
        site.stop()
        assertEquals(title, repository.fetchArticleDetails(url).second)
    }
}
