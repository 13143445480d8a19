/*
 * Shows the library songs whose genre equals the extra_genre argument, and keeps that adapter in
 * songAdapter.
 */
package code.name.tingzaobaocom.fragments.genres

import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment
import songs.SongAdapter

class GenreDetailsFragment : AbsRecyclerViewFragment(4, R.string.back, 5) {
    lateinit var songAdapter: SongAdapter

    override fun createAdapter() = SongAdapter(songs.filter { it.genre == arguments?.getString("extra_genre") }).also { songAdapter = it }
}
