/*
 * Tints a platform Toolbar's navigation icon with the theme's primary text colour before the menu
 * is shown.
 */
package menuprepare

import android.app.Activity
import android.content.res.Resources
import android.widget.Toolbar
import themes.ThemeResolver

object ToolbarMenuHelper {
    /** Before the menu shows: the navigation icon takes the theme's text colour. */
    fun prepare(theme: Resources.Theme, activity: Activity, toolbar: Toolbar) {
        // mutate keeps the tint off other users of the same drawable; a toolbar without an icon is
        // left alone.
        toolbar.navigationIcon?.mutate()?.setTint(ThemeResolver.color(theme, android.R.attr.textColorPrimary))
    }
}
