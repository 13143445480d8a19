/*
 * Reads the theme's accent colour for a fragment, and fills a button's background tint with a
 * given colour.
 */
package themes

import android.content.res.ColorStateList
import android.widget.Button
import androidx.fragment.app.Fragment

object ColorHelper {
    /** The theme's accent colour. */
    @JvmStatic
    fun accentColor(fragment: Fragment) = ThemeResolver.color(fragment.requireContext().theme, android.R.attr.colorAccent)

    /** Fills the button with the colour. */
    @JvmStatic
    fun applyColor(button: Button, color: Int) {
        // A single-state list applies the colour in every state, pressed and disabled alike.
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
