/*
 * Maps a page number to a fixed listing URL, downloads it on the IO dispatcher and collects the
 * article links with a category taken from the page's title. Results are deduplicated by URL
 * before return. Unsupported page numbers and all failures give an empty list.
 */
package code.name.tingzaobaocom.network

import android.util.Log
import code.name.tingzaobaocom.model.OnlineArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.io.IOException

internal suspend fun ArticleRepository.loadMoreNews(page: Int): List<OnlineArticle> = withContext(Dispatchers.IO) {
    try {
        val url: String
        // Only pages 2 to 4 are mapped: 2 and 3 are pages 1 and 2 of list tid 1, 4 is page 1 of
        // tid 2. Page 1 or 5 returns an empty list without any request.
        when (page) {
            2 -> url = BASE_URL + "/plus/list.php?tid=1&PageNo=1"
            3 -> url = BASE_URL + "/plus/list.php?tid=1&PageNo=2"
            4 -> url = BASE_URL + "/plus/list.php?tid=2&PageNo=1"
            else -> return@withContext emptyList()
        }

        Log.d("OnlineNewsService", "加载第${page}页新闻: $url")
        val doc = Jsoup.connect(url)
            .followRedirects(true)
            .timeout(10000)
            .get()

        val loadedArticles = mutableListOf<OnlineArticle>()
        val pageTitle = doc.title()
        // getCategoryFromUrl is given the document title, not the URL.
        val category = getCategoryFromUrl(pageTitle)
        collectPageItems(
            doc.select("a[href*='.html'].col-lg-4.col-12.list-block.no-gutters.row"),
            loadedArticles,
            category
        )
        // distinctBy keeps the first article seen for each URL and preserves order.
        val filteredLoadedArticles = loadedArticles.distinctBy { it.url }

        Log.d("OnlineNewsService", "第${page}页加载完成，获取到新闻: ${filteredLoadedArticles.size}")
        filteredLoadedArticles
    } catch (e: IOException) {
        Log.e("OnlineNewsService", "加载第${page}页网络错误: ${e.message}")
        e.printStackTrace()
        emptyList()
    } catch (e: Exception) {
        Log.e("OnlineNewsService", "加载第${page}页解析错误: ${e.message}")
        e.printStackTrace()
        emptyList()
    }
}
