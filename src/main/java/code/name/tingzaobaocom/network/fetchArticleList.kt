/*
 * Downloads the site's home page on the IO dispatcher and builds one article list from two page
 * sections, each passed to collectItems with its own label and limit. The caller's maxCount only
 * caps the second section; the first always gets 16. Any exception, network or parsing, is logged
 * and turns into an empty list.
 */
package code.name.tingzaobaocom.network

import android.util.Log
import code.name.tingzaobaocom.model.OnlineArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.io.IOException

internal suspend fun ArticleRepository.fetchArticleList(maxCount: Int): List<OnlineArticle> = withContext(Dispatchers.IO) {
    val url = BASE_URL
    try {
        Log.d("OnlineNewsService", "开始抓取文章列表: $url")
        val doc = Jsoup.connect(url)
            .followRedirects(true)
            .timeout(10000)
            .get()

        val articles = mutableListOf<OnlineArticle>()
        collectItems(
            doc.select(".summary-list-wrapper.line-lg.after-line"),
            articles,
            "热门焦点",
            maxCount = 16
        )
        // This limit is computed after the first call returns, so it depends on what articles
        // holds then: with maxCount 20 and 16 entries, it is 4. It can be zero or negative.
        collectItems(
            doc.select(".carousel-inner.h100"),
            articles,
            "热门新闻",
            maxCount = maxCount - articles.size
        )

        Log.d("OnlineNewsService", "抓取完成，获取到文章: ${articles.size}")
        articles
    } catch (e: IOException) {
        Log.e("OnlineNewsService", "网络错误: ${e.message}")
        e.printStackTrace()
        emptyList()
    } catch (e: Exception) {
        Log.e("OnlineNewsService", "解析错误: ${e.message}")
        e.printStackTrace()
        emptyList()
    }
}
