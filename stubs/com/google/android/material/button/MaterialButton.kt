// Stand-in for Material's MaterialButton (served only as an AAR): a platform Button whose icon tint
// tints its compound drawables; stroke and ripple colours are kept for the button's outline.
package com.google.android.material.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Button

open class MaterialButton(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    var iconTint: ColorStateList?
        get() = compoundDrawableTintList
        set(value) {
            compoundDrawableTintList = value
        }
    /**
     * This is only stored, while Material draws the stroke and ripple from these colours.
     */
    var strokeColor: ColorStateList? = null
    var rippleColor: ColorStateList? = null
}
