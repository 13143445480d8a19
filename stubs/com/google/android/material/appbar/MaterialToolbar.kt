// Stand-in for Material's app bar classes (served only as an AAR): MaterialToolbar is a platform
// Toolbar; AppBarLayout is a vertical LinearLayout that never collapses, so it is always expanded.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toolbar

open class MaterialToolbar(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs)

open class AppBarLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /**
     * This is ignored, while Material's AppBarLayout expands or collapses.
     */
    fun setExpanded(expanded: Boolean) {}
}
