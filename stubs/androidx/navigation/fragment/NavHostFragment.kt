// Stand-in for the navigation library's NavHostFragment: the lookup of a fragment's NavController.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

object NavHostFragment {
    /**
     * Only the view is searched here, not parent fragments.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController =
        Navigation.findNavController(fragment.view ?: throw IllegalStateException("Fragment $fragment has no view"))
}
