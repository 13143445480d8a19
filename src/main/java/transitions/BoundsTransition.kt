package transitions

import android.animation.TimeInterpolator
import android.transition.*
import android.view.ViewGroup

open class BaseTransition {
    @JvmField var duration = 0L
    @JvmField var interpolator: TimeInterpolator? = null
}

class BoundsTransition : BaseTransition()

object TransitionRunner {
    @JvmStatic fun beginDelayed(root: ViewGroup, t: BaseTransition) =
        TransitionManager.beginDelayedTransition(root, ChangeBounds().setDuration(t.duration).setInterpolator(t.interpolator))
}
