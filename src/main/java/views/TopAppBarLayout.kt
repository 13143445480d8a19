/*
 * Sets the title on the platform Toolbar that must be the first child; any other first child makes
 * the cast throw.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/** An app bar whose title is its toolbar's. */
class TopAppBarLayout(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    fun setTitle(title: CharSequence) {
        (getChildAt(0) as Toolbar).title = title
    }
}
