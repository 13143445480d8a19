/*
 * Returns an activity's theme and resolves colour attributes against a theme; an attribute that
 * does not resolve leaves the value at 0.
 */
package themes

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue

object ThemeResolver {
    fun resolve(activity: Activity): Resources.Theme = activity.theme

    /** The colour of a theme attribute. */
    fun color(theme: Resources.Theme, attr: Int) = TypedValue().also { theme.resolveAttribute(attr, it, true) }.data
}
