/*
 * Looks up the home screen's views once from a FragmentHomeBinding's root, typed as the classes
 * the home screen works with. Every lookup uses requireViewById, so a layout missing any of these
 * ids throws at construction rather than when the view is first used.
 */
package home

import android.widget.Button
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.databinding.FragmentHomeBinding
import com.google.android.material.appbar.MaterialToolbar
import views.HomeImageLayout
import views.TopAppBarLayout

/** The home screen's views. */
class HomeBinding(binding: FragmentHomeBinding) {
    private val root = binding.root
    val toolbar: MaterialToolbar = root.requireViewById(R.id.toolbar)
    /**
     * The declared types must match the layout's views; a mismatch throws ClassCastException when
     * this field is set.
     */
    val appBarLayout: TopAppBarLayout = root.requireViewById(R.id.appBarLayout)
    val container: NestedScrollView = root.requireViewById(R.id.container)
    val contentContainer: LinearLayout = root.requireViewById(R.id.contentContainer)
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    val homeImageLayout: HomeImageLayout = root.requireViewById(R.id.homeImageLayout)
    /**
     * The four buttons, in the order HomeClickListener's kinds 1 to 4 suggest by name.
     */
    val firstButton: Button = root.requireViewById(R.id.firstButton)
    val secondButton: Button = root.requireViewById(R.id.secondButton)
    val thirdButton: Button = root.requireViewById(R.id.thirdButton)
    val fourthButton: Button = root.requireViewById(R.id.fourthButton)
}
