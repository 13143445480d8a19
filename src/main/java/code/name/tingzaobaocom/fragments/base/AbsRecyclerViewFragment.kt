package code.name.tingzaobaocom.fragments.base

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import callbacks.EmptyStateUpdater
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.model.Song
import code.name.tingzaobaocom.repository.Repository
import databinding.ListDetailsBinding

// Shows the adapter in the list; EmptyStateUpdater emptyKind follows it.
fun Fragment.show(view: View, adapter: RecyclerView.Adapter<*>, emptyKind: Int) {
    adapter.registerAdapterDataObserver(EmptyStateUpdater(this, emptyKind))
    view.requireViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    adapter.notifyDataSetChanged()
}

// actionKind: the SwitchClickListener kind of the action button.
abstract class AbsRecyclerViewFragment(private val emptyKind: Int, val actionKind: Int, private val actionText: Int) : AbsMainActivityFragment(R.layout.fragment_list) {
    @JvmField var binding: ListDetailsBinding? = null
    lateinit var adapter: RecyclerView.Adapter<*>
    lateinit var songs: List<Song>

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun onViewCreated(view: View, state: Bundle?) {
        view.requireViewById<Button>(R.id.action).setText(actionText)
        binding = ListDetailsBinding(view, view.requireViewById(R.id.emptyText))
        songs = Repository(view.context).songs()
        show(view, createAdapter().also { adapter = it }, emptyKind)
    }

    fun checkIsEmpty() = binding!!.empty!!.setVisibility(if (adapter.getItemCount() == 0) 0 else 8)
}
