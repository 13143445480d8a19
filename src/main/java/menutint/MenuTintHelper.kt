/*
 * Gives every menu item icon and the toolbar's overflow icon one colour.
 */
package menutint

import android.content.Context
import android.view.Menu
import android.widget.Toolbar

object MenuTintHelper {
    /** Tints the menu's icons and the toolbar's overflow icon. */
    fun tintMenu(context: Context, toolbar: Toolbar, menu: Menu, color: Int) {
        // Items without icons are skipped; mutate stops the tint reaching shared drawables.
        for (i in 0 until menu.size()) menu.getItem(i).icon?.mutate()?.setTint(color)
        toolbar.overflowIcon?.mutate()?.setTint(color)
    }
}
