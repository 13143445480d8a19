/*
 * Lists every song on the device and narrows the list as the user types. onViewCreated binds the
 * layout, hands show a SearchAdapter built from Repository.songs, and forwards each edit of the
 * search field to searchAdapter.filter.
 */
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
        // searchAdapter is assigned here, before the text listener below is attached, because that
        // listener reads it on every edit.
        show(view, SearchAdapter(Repository(view.context).songs()).also { searchAdapter = it }, 6)
        view.requireViewById<android.widget.EditText>(R.id.searchField).onText { searchAdapter.filter(it) }
    }
}
