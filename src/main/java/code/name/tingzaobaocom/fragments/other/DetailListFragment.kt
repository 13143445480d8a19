/*
 * Lists every song in the library, with a back action handled by SwitchClickListener kind 8.
 */
package code.name.tingzaobaocom.fragments.other

import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment
import songs.SongAdapter

class DetailListFragment : AbsRecyclerViewFragment(2, R.string.back, 8) {
    override fun createAdapter() = SongAdapter(songs)
}
