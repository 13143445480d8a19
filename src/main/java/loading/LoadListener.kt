/*
 * Lets callers of ImageTarget.load hear the outcome: the decoded bitmap arrives as resource, and
 * failures come wrapped in a GlideException.
 */
package loading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import targets.ImageTarget

/** Told when an ImageTarget has loaded its image, or failed to. */
interface LoadListener {
    fun onResourceReady(resource: Any, target: ImageTarget, dataSource: DataSource, isFirstResource: Boolean): Boolean

    fun onLoadFailed(glideException: GlideException)
}
