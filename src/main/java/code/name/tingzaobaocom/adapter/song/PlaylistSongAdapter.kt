package code.name.tingzaobaocom.adapter.song

import code.name.tingzaobaocom.model.Song
import search.matching
import songs.SongAdapter

class PlaylistSongAdapter(@JvmField val allSongs: List<Song>) : SongAdapter(allSongs) {
    @JvmField var isFiltered = false

    fun filter(query: CharSequence?) {
        isFiltered = !query.isNullOrBlank()
        swapDataSet(if (query.isNullOrBlank()) allSongs else allSongs.matching(query))
    }
}
