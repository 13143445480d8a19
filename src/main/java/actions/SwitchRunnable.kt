/*
 * Resets one view's translation, alpha and scale to rest in a 300 ms animation. The fragment's
 * view is checked when run, not when built, so a late call does nothing.
 */
package actions

import android.view.View
import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment

/** kind 2: the view of the article page animates back to rest, while the page still has its view. */
class SwitchRunnable(private val view: View, private val kind: Int, private val fragment: ArticleDetailsFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        view.animate().translationX(0f).translationY(0f).alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L).start()
    }
}
