/*
 * Lists one row per album, named after its first song's album name; a tap opens album details with
 * that album's id.
 */
package code.name.tingzaobaocom.fragments.library

import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import backupadapter.ItemAdapter

class LibraryFragment : AbsRecyclerViewFragment(2, R.string.search, 6) {
    /**
     * Row index i maps to the i-th key, which lines up because both follow the grouped map's
     * order.
     */
    override fun createAdapter() = songs.groupBy { it.albumId }.let { albums ->
        ItemAdapter(albums.map { it.value[0].albumName }) { NavHostFragment.findNavController(this).navigate(R.id.albumDetailsFragment, bundleOf("extra_album_id" to albums.keys.elementAt(it)), navOptions, null) }
    }
}
