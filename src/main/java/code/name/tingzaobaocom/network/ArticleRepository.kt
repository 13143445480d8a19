/*
 * Turns jsoup elements from the news site's pages into OnlineArticle lists. Each collect function
 * appends to a list the caller owns instead of returning one, so several page sections can fill
 * one list in order. All of them build articles through article, which resolves the link and its
 * image to absolute URLs. BASE_URL is read from ApiConfig on every access, so a changed system
 * property takes effect without a new instance.
 */
package code.name.tingzaobaocom.network

import code.name.tingzaobaocom.model.OnlineArticle
import config.ApiConfig
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

/** Reads the news site's pages into articles; the fetch functions are its extensions. */
class ArticleRepository(val source: Int) {
    val BASE_URL: String get() = ApiConfig.getBaseUrl()
    val contentCache = HashMap<String, String>()
    val titleCache = HashMap<String, String>()
    val imageCache = HashMap<String, String>()

    /**
     * The title is trimmed; absUrl returns an empty string when the href cannot be made absolute,
     * and a link with no img gets an empty image URL.
     */
    private fun article(link: Element, title: String, category: String) =
        OnlineArticle(title.trim(), link.absUrl("href"), link.selectFirst("img")?.absUrl("src").orEmpty(), category)

    /** Adds at most maxCount articles, one for each titled link in the elements. */
    fun collectItems(elements: Elements, list: MutableList<OnlineArticle>, category: String, maxCount: Int) {
        // Only articles actually added are counted, so blank-titled links do not use up maxCount;
        // a maxCount of zero or less adds nothing.
        var added = 0
        // select matches the elements themselves and their descendants, so anchors nested anywhere
        // inside count.
        for (link in elements.select("a[href]")) {
            if (added >= maxCount) return
            // The title attribute wins; the link's visible text is the fallback when the attribute
            // is missing or blank.
            val title = link.attr("title").ifBlank { link.text() }
            if (title.isBlank()) continue
            list += article(link, title, category)
            added++
        }
    }

    /** Adds the first link of every breaking-news block. */
    fun collectBreaking(elements: Elements, list: MutableList<OnlineArticle>) {
        for (block in elements) {
            // Only the first anchor of each block is used; blocks without one are skipped.
            val link = block.selectFirst("a[href]") ?: continue
            // The link text serves as both the check and the title, and the category is always
            // 即时新闻.
            if (link.text().isNotBlank()) list += article(link, link.text(), "即时新闻")
        }
    }

    /** Adds one article for each link block of a list page. */
    fun collectPageItems(elements: Elements, list: MutableList<OnlineArticle>, category: String) {
        for (link in elements) {
            // A .title descendant's text is preferred to the whole text; the element itself is
            // passed as the link, so absUrl reads its own href and a non-anchor element yields an
            // empty url.
            val title = link.selectFirst(".title")?.text() ?: link.text()
            if (title.isNotBlank()) list += article(link, title, category)
        }
    }

    /** The category named by a list page's title ("中国_早报中文网" gives "中国"). */
    fun getCategoryFromUrl(title: String): String = title.substringBefore('_').substringBefore('-').trim().ifEmpty { "最新新闻" }
}
