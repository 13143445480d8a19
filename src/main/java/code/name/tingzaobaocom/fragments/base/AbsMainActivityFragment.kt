/*
 * Base for fragments hosted by MainActivity. It gives them the activity, its shared view model and
 * fade animations for navigation. It also routes the framework's options menu callbacks to the
 * overridable onCreateMenu, onPrepareMenu and onMenuItemSelected hooks.
 */
package code.name.tingzaobaocom.fragments.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import code.name.tingzaobaocom.activities.MainActivity

abstract class AbsMainActivityFragment(layout: Int) : Fragment(layout) {
    /**
     * Throws if the fragment is detached or hosted by another activity.
     */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity
    val viewModel get() = mainActivity.viewModel
    val navOptions = NavOptions(android.R.animator.fade_in, android.R.animator.fade_out)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the framework never calls the menu callbacks below.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = onCreateMenu(menu, inflater)

    override fun onPrepareOptionsMenu(menu: Menu) = onPrepareMenu(menu)

    override fun onOptionsItemSelected(item: MenuItem) = onMenuItemSelected(item)

    open fun onCreateMenu(menu: Menu, inflater: MenuInflater) {}

    open fun onPrepareMenu(menu: Menu) {}

    /**
     * Returning false leaves unhandled items to the activity and to other fragments.
     */
    open fun onMenuItemSelected(item: MenuItem): Boolean = false
}
