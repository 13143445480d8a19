// Stand-ins for two helpers that the app's shrinker renamed and moved beside Glide: c_2.d is
// core-ktx's bundleOf, e_2.b the navigation library's FragmentNavigatorExtras (shared elements).
package com.bumptech.glide

import android.os.Bundle
import android.view.View
import java.io.Serializable

object c_2 {
    @JvmStatic
    fun d(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        for ((key, value) in pairs) when (value) {
            null, is String -> putString(key, value as String?)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
        }
    }
}

object e_2 {
    @JvmStatic
    fun b(vararg sharedElements: Pair<View, String>): Map<View, String> = mapOf(*sharedElements)
}
