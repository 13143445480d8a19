// Stand-in for androidx.recyclerview (served only as an AAR): a vertical list that creates and
// binds a view for every item, again whenever its adapter reports a change; no recycling.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class RecyclerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * This is ignored here, while the library lays out nothing without a layout manager.
     */
    var layoutManager: LayoutManager? = null
    private val rebinder = object : AdapterDataObserver() {
        override fun onChanged() = bindAll()
    }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(rebinder)
            field = value
            value?.registerAdapterDataObserver(rebinder)
            bindAll()
        }

    init {
        orientation = VERTICAL
    }

    /**
     * Every item is created and bound anew on each change, while the library recycles holders and
     * binds only visible items.
     */
    private fun bindAll() {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as Adapter<ViewHolder>? ?: return
        for (position in 0 until adapter.getItemCount()) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            addView(holder.itemView)
        }
    }

    abstract class Adapter<VH : ViewHolder> {
        private val observers = mutableListOf<AdapterDataObserver>()

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        abstract fun getItemCount(): Int

        open fun getItemViewType(position: Int) = 0

        fun notifyDataSetChanged() = observers.toList().forEach { it.onChanged() }

        fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            observers += observer
        }

        fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            observers -= observer
        }
    }

    abstract class AdapterDataObserver {
        open fun onChanged() {}
    }

    abstract class ViewHolder(val itemView: View)

    abstract class LayoutManager
}

class LinearLayoutManager(context: Context) : RecyclerView.LayoutManager()
