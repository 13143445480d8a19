/*
 * Converts dp to pixels by display density; 8 dp at density 2 gives 16.
 */
package units

object DimensionUtil {
    @JvmStatic fun dpToPx(fragment: android.app.Fragment, dp: Float) = dp * fragment.resources.displayMetrics.density
}
