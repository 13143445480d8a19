/*
 * Shared setup for list screens. show attaches an adapter together with an observer that updates
 * the empty state. AbsRecyclerViewFragment builds the action button, the binding and the
 * subclass's adapter around the fragment_list layout.
 */
package code.name.tingzaobaocom.fragments.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SwitchClickListener
import callbacks.EmptyStateUpdater
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.repository.Repository
import databinding.ListDetailsBinding

fun Fragment.show(view: View, adapter: RecyclerView.Adapter<*>, emptyKind: Int) {
    // The observer is registered before the adapter is set, and the forced notify runs it once, so
    // the empty state is right from the start, even for an empty list.
    adapter.registerAdapterDataObserver(EmptyStateUpdater(this, emptyKind))
    view.requireViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    adapter.notifyDataSetChanged()
}

abstract class AbsRecyclerViewFragment(val emptyKind: Int, val actionText: Int, val actionKind: Int) : AbsMainActivityFragment(R.layout.fragment_list) {
    @JvmField var binding: ListDetailsBinding? = null
    lateinit var adapter: RecyclerView.Adapter<*>
    /**
     * Read once, on first use from the subclass's createAdapter, so later changes to the library
     * are not seen.
     */
    val songs by lazy { Repository(requireContext()).songs() }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun onViewCreated(view: View, state: Bundle?) {
        view.requireViewById<Button>(R.id.action).apply {
            setText(actionText)
            setOnClickListener(SwitchClickListener(actionKind, this@AbsRecyclerViewFragment))
        }
        binding = ListDetailsBinding(view, view.requireViewById(R.id.emptyText))
        show(view, createAdapter().also { adapter = it }, emptyKind)
    }

    /**
     * 0 shows the empty text and 8 hides it, as View.VISIBLE and View.GONE.
     */
    fun checkIsEmpty() = binding!!.empty!!.setVisibility(if (adapter.getItemCount() == 0) 0 else 8)
}
