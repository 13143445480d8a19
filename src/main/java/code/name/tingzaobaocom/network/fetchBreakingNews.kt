/*
 * Downloads the home page on the IO dispatcher, hands the real-time article blocks and an empty
 * list to collectBreaking, and returns that list. Network and parsing errors are both logged and
 * give an empty list, so a caller cannot tell a failure from a page with no items.
 */
package code.name.tingzaobaocom.network

import android.util.Log
import code.name.tingzaobaocom.model.OnlineArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.io.IOException

internal suspend fun ArticleRepository.fetchBreakingNews(): List<OnlineArticle> = withContext(Dispatchers.IO) {
    try {
        val url = BASE_URL
        Log.d("OnlineNewsService", "开始抓取即时新闻: $url")
        val doc = Jsoup.connect(url)
            .followRedirects(true)
            .timeout(10000)
            .get()

        val articles = mutableListOf<OnlineArticle>()
        // The selector matches only elements carrying all three classes at once.
        collectBreaking(doc.select(".pdb10.real-article.relative"), articles)
        Log.d("OnlineNewsService", "抓取完成，获取到即时新闻: ${articles.size}")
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
