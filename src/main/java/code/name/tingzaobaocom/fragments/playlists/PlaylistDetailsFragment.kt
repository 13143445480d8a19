/*
 * Gives OnlinePlaylistDetailsFragment one saved playlist's songs and a PlaylistSongAdapter over
 * them, keeping that adapter in playlistSongAdapter.
 */
package code.name.tingzaobaocom.fragments.playlists

import code.name.tingzaobaocom.adapter.song.PlaylistSongAdapter
import code.name.tingzaobaocom.fragments.albums.OnlinePlaylistDetailsFragment
import code.name.tingzaobaocom.repository.Repository

class PlaylistDetailsFragment : OnlinePlaylistDetailsFragment(5, 2) {
    lateinit var playlistSongAdapter: PlaylistSongAdapter

    /**
     * Without arguments the !! throws; a missing key makes getLong return 0, and that id is
     * queried as given.
     */
    override fun loadSongs() = Repository(requireContext()).playlistSongs(arguments!!.getLong("extra_playlist_id"))

    override fun newAdapter() = PlaylistSongAdapter(songs).also { playlistSongAdapter = it }
}
