// Stand-in for androidx.slidingpanelayout's SlidingPaneLayout, with the folding feature that it lays
// its panes out for.
package androidx.slidingpanelayout.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.window.layout.FoldingFeature

open class SlidingPaneLayout(context: Context) : FrameLayout(context) {
    @JvmField
    var foldingFeature: FoldingFeature? = null
}
