// Stand-in for core-ktx's bundleOf (AndroidX is served only as AARs).
package androidx.core.os

import android.os.Bundle
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle().apply {
    // Parcelable values that are not Serializable throw here, while core-ktx accepts them.
    for ((key, value) in pairs) when (value) {
        null, is String -> putString(key, value as String?)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
    }
}
