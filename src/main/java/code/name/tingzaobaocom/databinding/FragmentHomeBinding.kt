/*
 * Wraps the home root view; bind only stores the view and looks nothing up.
 */
package code.name.tingzaobaocom.databinding

import android.view.View

/** The view of layout/fragment_home.xml. */
class FragmentHomeBinding(val root: View) {
    companion object {
        fun bind(view: View) = FragmentHomeBinding(view)
    }
}
