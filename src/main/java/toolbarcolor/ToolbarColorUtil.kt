/*
 * Gives a toolbar's foreground colour from the theme of its own context.
 */
package toolbarcolor

import android.widget.Toolbar
import themes.ThemeResolver

object ToolbarColorUtil {
    /** The colour of the toolbar's text and icons: its theme's primary text colour. */
    fun getColor(toolbar: Toolbar) = ThemeResolver.color(toolbar.context.theme, android.R.attr.textColorPrimary)
}
