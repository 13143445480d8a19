package code.name.tingzaobaocom.fragments.search

import android.os.Bundle
import android.view.View
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.*
import code.name.tingzaobaocom.repository.Repository
import databinding.SearchBinding
import search.*

class SearchFragment : AbsMainActivityFragment(R.layout.fragment_search) {
    @JvmField var binding: SearchBinding? = null
    lateinit var searchAdapter: SearchAdapter

    override fun onViewCreated(view: View, state: Bundle?) {
        binding = SearchBinding(view)
        val songs = Repository(view.context).songs()
        show(view, SearchAdapter().also { searchAdapter = it }, 6)
        view.requireViewById<android.widget.EditText>(R.id.searchField).onText { searchAdapter.swapDataSet(if (it.isBlank()) emptyList() else songs.matching(it)) }
    }
}
