/*
 * Two artist screens that share one base. The constructor flag chooses whether songs are matched
 * by album artist name or by artist id from the arguments. The first matching song gives the
 * header name and the album art.
 */
package code.name.tingzaobaocom.fragments.artists

import android.os.Bundle
import android.view.View
import callbacks.ColorTintCallback
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment
import code.name.tingzaobaocom.repository.*
import databinding.*
import songs.SongAdapter

abstract class AbsArtistDetailsFragment(private val byName: Boolean) : AbsMainActivityFragment(R.layout.fragment_details) {
    @JvmField var binding: ListDetailsBinding? = null

    override fun onViewCreated(view: View, state: Bundle?) {
        // Throws if the fragment was created without arguments.
        val args = arguments!!
        val songs = Repository(view.context).songs().filter { if (byName) it.albumArtist == args.getString("extra_artist_name") else it.artistId == args.getLong("extra_artist_id") }
        val name = songs.firstOrNull()?.run { if (byName) albumArtist else artistName }
        binding = ListDetailsBinding(view, AlbumContentBinding(view).apply { aboutText.text = name })
        binding!!.recyclerView.adapter = SongAdapter(songs)
        // With no matching song, the art is requested for album id 0.
        ColorTintCallback(this, view.requireViewById(R.id.image), 1).load(albumArt(songs.firstOrNull()?.albumId ?: 0))
    }
}

class ArtistDetailsFragment : AbsArtistDetailsFragment(false)

class AlbumArtistDetailsFragment : AbsArtistDetailsFragment(true)
