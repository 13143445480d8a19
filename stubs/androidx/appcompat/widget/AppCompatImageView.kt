// Stand-in for androidx.appcompat (served only as an AAR): AppCompatImageView is a platform ImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** Stand-in for androidx.appcompat's AppCompatImageView. */
open class AppCompatImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
