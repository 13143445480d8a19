package units

import android.app.Fragment

object DimensionUtil {
    @JvmStatic fun dpToPx(fragment: Fragment, dp: Float) = dp * fragment.resources.displayMetrics.density
}
