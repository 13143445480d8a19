package recycler

import androidx.recyclerview.widget.RecyclerView

/** Told when an adapter's data changes. */
abstract class AdapterObserver : RecyclerView.AdapterDataObserver()
