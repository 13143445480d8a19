package code.name.tingzaobaocom.fragments.library

import backupadapter.ItemAdapter
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment
import com.bumptech.glide.*

class LibraryFragment : AbsRecyclerViewFragment(2, R.string.search, 6) {
    override fun createAdapter() = songs.groupBy { it.albumId }.let { albums ->
        ItemAdapter(albums.map { it.value[0].albumName }) { d_2.B(this).l(R.id.albumDetailsFragment, c_2.d("extra_album_id" to albums.keys.elementAt(it)), navOptions, null) }
    }
}
