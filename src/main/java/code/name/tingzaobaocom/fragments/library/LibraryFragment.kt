package code.name.tingzaobaocom.fragments.library

import backupadapter.ItemAdapter
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment
import code.name.tingzaobaocom.model.Album
import com.bumptech.glide.*

class LibraryFragment : AbsRecyclerViewFragment(2, 6, R.string.search) {
    override fun createAdapter() = ItemAdapter(songs.groupBy { it.albumId }.map { Album(it.key, it.value) }, { it.songs[0].albumName }) {
        d_2.B(this).l(R.id.albumDetailsFragment, c_2.d("extra_album_id" to it.id), navOptions, null)
    }
}
