package code.name.tingzaobaocom.network

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import java.io.IOException

/**
 * Results are cached only when extraction succeeds, so a failed fetch is retried on the next call
 * instead of being served from cache.
 */
internal suspend fun ArticleRepository.fetchArticleDetails(url: String): Triple<String, String, String> = withContext(Dispatchers.IO) {
    // Serve from cache only when content, title and images are all present
    contentCache[url]?.let { cachedContent ->
        titleCache[url]?.let { cachedTitle ->
            imageCache[url]?.let { cachedImages ->
                return@withContext Triple(cachedContent, cachedTitle, cachedImages)
            }
        }
    }

    try {
        val doc = Jsoup.connect(url)
            .followRedirects(true)
            .timeout(10000)
            .get()

        // Warning blocks are removed before any text is read, so their text cannot end up in the
        // extracted content.
        doc.select("div.warning").remove()
        val title = doc.select("h1.article-title").firstOrNull()?.text()?.trim() ?: "无法获取标题"

        val contentElements = doc.select("#article-body")

        // Fallback order: the element with id "article-body", then common article containers, then
        // the whole body.
        val finalContentElement = if (contentElements.isEmpty()) {
            val articleElements = doc.select("article, .article-content, .content, .post-content, .entry-content")
            if (articleElements.isEmpty()) doc.select("body") else articleElements
        } else contentElements

        val contentBuilder = StringBuilder()
        val blocks = "p, h1, h2, h3, h4, h5, h6, div, li"
        val read = mutableSetOf<Element>()
        finalContentElement.select("p, h1, h2, h3, h4, h5, h6, div, span, li").forEach { element ->
            val text = element.text().trim()
            // A block holding other blocks is left to them, and what sits inside an element already
            // read is skipped, so each text is added once.
            if (text.isNotEmpty() && element.select(blocks).none { it !== element } && element.parents().none { it in read }) {
                read.add(element)
                contentBuilder.append("      ").append(text).append("\n")
            }
        }

        val rawContent = contentBuilder.toString().trim()
        // trim() removed the indent from the first paragraph, so it is added back here to match
        // the others.
        val content = "      $rawContent"

        // At most the first five images are kept
        val imageElements = doc.select("#article-body img")
        val imageUrls = mutableListOf<String>()
        val imagesToAdd = minOf(5, imageElements.size)

        for (i in 0 until imagesToAdd) {
            val imgSrc = imageElements[i].attr("src")
            // Images with no src are skipped but still count toward the five. If two of the first
            // five lack src, only three URLs are kept.
            if (imgSrc.isNotEmpty()) imageUrls.add(imgSrc)
        }
        // Comma-separated, or an empty string when no image qualifies.
        val images = imageUrls.joinToString(",")

        if (rawContent.isNotEmpty()) {
            contentCache[url] = content
            titleCache[url] = title
            imageCache[url] = images
        }
        Triple(content, title, images)
    } catch (e: IOException) {
        Log.e("OnlineNewsService", "抓取文章详情失败: ${e.message}")
        e.printStackTrace()
        // On failure all three parts are empty strings and nothing is cached.
        Triple("", "", "")
    } catch (e: Exception) {
        Log.e("OnlineNewsService", "解析文章详情失败: ${e.message}")
        e.printStackTrace()
        Triple("", "", "")
    }
}
