// Stand-in for androidx.slidingpanelayout's SlidingPaneLayout, kept under the name the app's shrinker
// gave it (b_2), with the field B that holds the window layout it lays its panes out for.
package androidx.slidingpanelayout.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.window.layout.f_2

open class b_2(context: Context) : FrameLayout(context) {
    @JvmField
    var B: f_2? = null
}
