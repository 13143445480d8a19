// Stand-in for androidx.core's NestedScrollView (served only as an AAR): a platform ScrollView.
package androidx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

open class NestedScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs)
