// Stand-in for androidx.window's FoldingFeature: the bounds of a fold or hinge of the display.
package androidx.window.layout

import android.graphics.Rect

class FoldingFeature(val bounds: Rect)
