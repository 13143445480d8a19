package com.bumptech.glide

import android.content.res.ColorStateList
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.a_2
import androidx.navigation.e_2
import themes.ThemeResolver

/** Fragment helpers under the names the app's shrinker gave them. */
object d_2 {
    /** The navigation controller of the fragment's activity. */
    @JvmStatic
    fun B(fragment: Fragment): e_2 = a_2.a(fragment.requireActivity())

    /** The theme's accent colour. */
    @JvmStatic
    fun b(fragment: Fragment) = ThemeResolver.color(fragment.requireContext().theme, android.R.attr.colorAccent)

    /** Fills the button with the colour. */
    @JvmStatic
    fun l(button: Button, color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
