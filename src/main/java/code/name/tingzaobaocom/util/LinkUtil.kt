/*
 * Opens a URL in whichever app handles ACTION_VIEW, started from a platform Fragment.
 */
package code.name.tingzaobaocom.util

import android.app.Fragment
import android.content.Intent
import android.net.Uri

object LinkUtil {
    @JvmStatic
    fun openUrl(fragment: Fragment, url: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
