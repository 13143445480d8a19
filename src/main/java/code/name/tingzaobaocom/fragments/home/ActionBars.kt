/*
 * Clears the action bar's title by setting it to null.
 */
package code.name.tingzaobaocom.fragments.home

import android.app.ActionBar

fun ActionBar.clearTitle() {
    title = null
}
