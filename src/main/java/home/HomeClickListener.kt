package home

import android.view.View
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.ReloadType
import code.name.tingzaobaocom.fragments.home.HomeFragment
import com.bumptech.glide.d_2

/** kind 0 opens search; 1 loads the home list and 2..4 news page 2..4 into the home sections. */
class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> return d_2.B(fragment).l(R.id.action_search, null, fragment.navOptions, null)
            1 -> fragment.viewModel.forceReload(ReloadType.HomeSections)
            else -> fragment.viewModel.loadMoreNews(kind)
        }
        fragment.scrollToTop()
    }
}
