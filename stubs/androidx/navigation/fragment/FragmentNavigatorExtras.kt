// Stand-in for the navigation library's FragmentNavigatorExtras: the shared elements of a navigation.
package androidx.navigation.fragment

import android.view.View

/**
 * This gives a plain map, where the library returns FragmentNavigator.Extras.
 */
fun FragmentNavigatorExtras(vararg sharedElements: Pair<View, String>): Map<View, String> = mapOf(*sharedElements)
