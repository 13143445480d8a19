/*
 * Returns carousel articles, taking ArticleCache's copy when it has one and otherwise scraping the
 * home page carousel on the IO dispatcher, capped at 7 items. A non-empty scrape is saved back
 * with saveSlides; an empty result or an error is not cached, so the next call goes to the network
 * again.
 */
package code.name.tingzaobaocom.network

import android.util.Log
import code.name.tingzaobaocom.model.OnlineArticle
import code.name.tingzaobaocom.util.ArticleCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.io.IOException

internal suspend fun ArticleRepository.slideImgArticleList(): List<OnlineArticle> = withContext(Dispatchers.IO) {
    // A null cache and an empty cached list both fall through to a fresh fetch.
    ArticleCache.getCachedArticles(false)?.let { cachedSlides ->
        if (cachedSlides.isNotEmpty()) {
            Log.d("OnlineNewsService", "使用缓存的轮播文章数据: ${cachedSlides.size}")
            return@withContext cachedSlides
        }
    }

    val url = BASE_URL
    try {
        Log.d("OnlineNewsService", "开始抓取轮播文章列表: $url")
        val doc = Jsoup.connect(url)
            .followRedirects(true)
            .timeout(10000)
            .get()

        val articles = mutableListOf<OnlineArticle>()
        // fetchArticleList reads the same carousel selector but under a different label.
        collectItems(
            doc.select(".carousel-inner.h100"),
            articles,
            "轮播新闻",
            maxCount = 7
        )

        Log.d("OnlineNewsService", "抓取完成，获取到轮播文章: ${articles.size}")

        if (articles.isNotEmpty()) {
            ArticleCache.saveSlides(articles)
            Log.d("OnlineNewsService", "轮播文章已缓存")
        }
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
