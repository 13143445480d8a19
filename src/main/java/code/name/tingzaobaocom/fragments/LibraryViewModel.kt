/*
 * Fetches articles from ArticleRepository on the main coroutine scope and publishes them in
 * homeSections, grouped by category into HomeSection lists.
 */
package code.name.tingzaobaocom.fragments

import androidx.lifecycle.MutableLiveData
import code.name.tingzaobaocom.model.OnlineArticle
import code.name.tingzaobaocom.network.ArticleRepository
import code.name.tingzaobaocom.network.fetchArticleList
import code.name.tingzaobaocom.network.fetchBreakingNews
import code.name.tingzaobaocom.network.loadMoreNews
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** A titled group of articles on the home screen. */
data class HomeSection(val title: String, val articles: List<OnlineArticle>)

class LibraryViewModel {
    val items = MutableLiveData<List<Any>>()
    val homeSections = MutableLiveData<List<HomeSection>>()
    private val repository = ArticleRepository(1)
    private val scope = MainScope()

    /** The home list: the focus and hot news, then the breaking news, by category. */
    fun forceReload(type: ReloadType) = when (type) {
        // The when is exhaustive over ReloadType, so any new value must get a branch here.
        ReloadType.HomeSections -> loadSections { repository.fetchArticleList(20) + repository.fetchBreakingNews() }
    }

    /**
     * Replaces homeSections with that page's sections rather than appending to them.
     */
    fun loadMoreNews(page: Int) = loadSections { repository.loadMoreNews(page) }

    private fun loadSections(fetch: suspend () -> List<OnlineArticle>) {
        // groupBy keeps the order in which categories first appear: with categories a, b, a, the
        // sections are a with both a articles, then b.
        scope.launch { homeSections.value = fetch().groupBy { it.category }.map { (title, articles) -> HomeSection(title, articles) } }
    }
}
