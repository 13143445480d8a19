/*
 * Keeps the full song list and shows the songs whose title or artist contains the query, ignoring
 * case. A null or blank query restores the whole list and clears isFiltered.
 */
package code.name.tingzaobaocom.adapter.song

import code.name.tingzaobaocom.model.Song
import songs.SongAdapter

open class PlaylistSongAdapter(@JvmField val allSongs: List<Song>) : SongAdapter(allSongs) {
    @JvmField var isFiltered = false

    fun filter(query: CharSequence?) {
        isFiltered = !query.isNullOrBlank()
        swapDataSet(if (isFiltered) allSongs.filter { it.title.contains(query!!, true) || it.artistName.contains(query, true) } else allSongs)
    }
}
