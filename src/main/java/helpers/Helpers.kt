/*
 * Converts a dimension resource to whole pixels for a fragment, and parses HTML into styled text
 * using legacy spacing.
 */
package helpers

import android.text.Html
import android.text.Spanned
import androidx.fragment.app.Fragment

object DimenHelper {
    fun toPixel(fragment: Fragment, dimenRes: Int) = fragment.resources.getDimensionPixelSize(dimenRes)
}

object HtmlHelper {
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
