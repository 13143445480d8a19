/*
 * Two song-list screens. AlbumDetailsFragment builds an album from every song with the album id in
 * its arguments, fills the header and gives each header control to AlbumDetailsClickListener with
 * its index. OnlinePlaylistDetailsFragment shows songs passed in its arguments, wires back, play
 * and shuffle to OnlinePlaylistClickListener, and routes search text through SearchQueryCallback.
 * Subclasses of it change the song source and adapter by overriding loadSongs and newAdapter.
 */
package code.name.tingzaobaocom.fragments.albums

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callbacks.*
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.*
import code.name.tingzaobaocom.model.*
import code.name.tingzaobaocom.repository.*
import code.name.tingzaobaocom.util.ArticleCache
import databinding.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import search.onText
import songs.SongAdapter

class AlbumDetailsFragment : AbsMainActivityFragment(R.layout.fragment_details) {
    lateinit var album: Album
    @JvmField var useAlbumArtist = false
    @JvmField var binding: AlbumDetailsBinding? = null

    override fun onViewCreated(view: View, state: Bundle?) {
        val id = AlbumDetailsFragmentArgs.fromBundle(arguments).albumId
        // Every song is read and filtered in memory on the main thread. An unknown id gives an
        // album with no songs.
        album = Album(id, Repository(view.context).songs().filter { it.albumId == id })
        useAlbumArtist = ArticleCache.sharedPreferences.getBoolean("album_artists_only", false)
        AlbumDetailsBinding(view).also { binding = it }.content.run {
            artist.text = album.albumArtist
            // firstOrNull keeps an empty album from throwing; the about text is then null.
            aboutText.text = album.songs.firstOrNull()?.albumName
            // Each control's index is its kind: artist 0, play 1, shuffle 2, about text 3.
            // Reordering this list changes what each control does.
            listOf(artist, playButton, shuffleButton, aboutText).forEachIndexed { kind, v -> v.setOnClickListener(AlbumDetailsClickListener(this@AlbumDetailsFragment, kind)) }
        }
        view.requireViewById<RecyclerView>(R.id.recyclerView).adapter = SongAdapter(album.songs)
        ColorTintCallback(this, view.requireViewById(R.id.image), 0).load(albumArt(id))
    }
}

open class OnlinePlaylistDetailsFragment(val emptyKind: Int = 0, val queryKind: Int = 0) : AbsMainActivityFragment(R.layout.fragment_playlist) {
    @JvmField var songs = ArrayList<Song>()
    lateinit var songAdapter: SongAdapter
    @JvmField var binding: DetailContentBinding? = null

    /**
     * Returns null when there are no arguments or no extra_songs, and songs then stays empty.
     */
    open fun loadSongs() = arguments?.getSerializable("extra_songs") as List<*>?

    open fun newAdapter() = SongAdapter(songs)

    override fun onViewCreated(view: View, state: Bundle?) {
        val content = DetailContentBinding(view).also { binding = it }
        loadSongs()?.forEach { songs += it as Song }
        listOf(view.requireViewById<View>(R.id.back), content.playButton, content.shuffleButton).forEachIndexed { kind, v -> v.setOnClickListener(OnlinePlaylistClickListener(this, kind)) }
        // UNDISPATCHED runs emit on this thread at once, up to its first suspension, so handling
        // starts in the same frame as the text change.
        view.requireViewById<android.widget.EditText>(R.id.searchField).onText { query -> lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { SearchQueryCallback(queryKind, this@OnlinePlaylistDetailsFragment).emit(query) } }
        // show registers the empty-state observer before setting the adapter. The adapter is kept
        // for checkIsEmpty.
        show(view, newAdapter().also { songAdapter = it }, emptyKind)
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when the adapter has no
     * items.
     */
    fun checkIsEmpty() = binding!!.emptyContainer!!.setVisibility(if (songAdapter.getItemCount() == 0) 0 else 8)
}
