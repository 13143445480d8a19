/*
 * Lists strings as plain TextViews, reusing SongAdapter's Holder, and reports taps by position.
 * BackupAdapter shows backup files by their names only.
 */
package backupadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import songs.SongAdapter.Holder

/**
 * onClick receives the adapter position of the tapped row, and by default a tap does nothing.
 */
open class ItemAdapter(@JvmField val items: List<String>, val onClick: (Int) -> Unit = {}) : RecyclerView.Adapter<Holder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
        holder.text.setOnClickListener { onClick(position) }
    }
}

class BackupAdapter(files: List<File>) : ItemAdapter(files.map { it.name })
