/*
 * Combines a fade with a slide whose edge follows axis and direction: on x, forward slides from
 * the end edge and back from the start; on y, forward from the bottom and back from the top.
 */
package transitions

import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity

/** A shared-axis transition: views fade while sliding along the axis (0: x, else y), forward or back. */
class AxisTransition(axis: Int = 0, forward: Boolean = true) : TransitionSet() {
    init {
        addTransition(Fade())
        addTransition(Slide(if (axis == 0) (if (forward) Gravity.END else Gravity.START) else (if (forward) Gravity.BOTTOM else Gravity.TOP)))
    }
}
