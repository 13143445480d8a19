package backupadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import songs.SongAdapter.Holder

open class ItemAdapter<T>(@JvmField val items: List<T>, val label: (T) -> String, val onClick: (T) -> Unit = {}) : RecyclerView.Adapter<Holder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = label(items[position])
        holder.text.setOnClickListener { onClick(items[position]) }
    }
}

class BackupAdapter(items: List<File>) : ItemAdapter<File>(items, { it.name })
