// Stand-in for androidx.coordinatorlayout (served only as an AAR): a platform FrameLayout.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Layout behaviours and anchors are ignored here, unlike AndroidX's CoordinatorLayout.
 */
open class CoordinatorLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
