// Stand-in for Material's MaterialTextView (served only as an AAR): a platform TextView.
package com.google.android.material.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class MaterialTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
