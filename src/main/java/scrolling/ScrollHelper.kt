/*
 * Lets code ask a screen to scroll to its top without knowing its type.
 */
package scrolling

/** A screen that can scroll back to its top. */
interface ScrollHelper {
    fun scrollToTop()
}
