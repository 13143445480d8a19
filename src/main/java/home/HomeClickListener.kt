/*
 * Handles taps on the home screen's buttons, choosing the action by the kind fixed at
 * construction.
 */
package home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.ReloadType
import code.name.tingzaobaocom.fragments.home.HomeFragment

/** kind 0 opens search; 1 loads the home list and 2..4 news page 2..4 into the home sections. */
class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Search returns early, so the screen is not scrolled while it is being left.
            0 -> return NavHostFragment.findNavController(fragment).navigate(R.id.action_search, null, fragment.navOptions, null)
            // Kind 1 reloads the home sections.
            1 -> fragment.viewModel.forceReload(ReloadType.HomeSections)
            else -> fragment.viewModel.loadMoreNews(kind)
        }
        // Runs after a reload or a load of more news; e.g. kind 3 loads news page 3, then scrolls
        // up.
        fragment.scrollToTop()
    }
}
