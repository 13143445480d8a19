/*
 * Each row is a bare padded TextView. A tap hands the whole current dataSet and the tapped index
 * to PlayerRemote.openQueue, so playback starts at that song and the rest of the list follows.
 */
package songs

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.tingzaobaocom.model.Song
import playback.PlayerRemote

/** A list of songs, each shown as "title - artist"; a tap plays the list from that song. */
open class SongAdapter(@JvmField var dataSet: List<Song>) : RecyclerView.Adapter<SongAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Replaces the list and redraws every row; open so subclasses can change this.
     */
    open fun swapDataSet(songs: List<Song>) {
        dataSet = songs
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataSet.size

    /**
     * The padding is in raw pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val song = dataSet[position]
        holder.text.text = "${song.title} - ${song.artistName}"
        // The position is captured at bind time; it stays correct because swapDataSet redraws
        // every row.
        holder.text.setOnClickListener { PlayerRemote.openQueue(dataSet, position, true) }
    }
}
