/*
 * Lists each folder that holds at least one song once, as the parent path of the song's file.
 */
package code.name.tingzaobaocom.fragments.folder

import backupadapter.ItemAdapter
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment
import java.io.File

class FoldersFragment : AbsRecyclerViewFragment(3, R.string.search, 4) {
    override fun createAdapter() = ItemAdapter(songs.map { "${File(it.data).parent}" }.distinct())
}
