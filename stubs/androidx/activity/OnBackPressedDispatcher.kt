// Stand-in for androidx.activity's OnBackPressedDispatcher: with no callbacks registered it falls
// back to the activity's own back (pop the fragment back stack, else finish).
package androidx.activity

class OnBackPressedDispatcher(private val fallback: Runnable) {
    /**
     * Unlike AndroidX, no callbacks can be added, so back always runs the fallback.
     */
    fun onBackPressed() = fallback.run()
}
