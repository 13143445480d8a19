/*
 * Looks up the article page's views once from the root, so the fragment and its animation helpers
 * share one set of references.
 */
package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import code.name.tingzaobaocom.R
import com.google.android.material.appbar.MaterialToolbar

/** The views of layout/fragment_article_details.xml: panelA holds the text, panelB the images. */
class ArticleDetailsBinding(@JvmField val root: View) {
    /**
     * requireViewById throws during construction if any id is missing from the inflated layout,
     * rather than leaving a null field.
     */
    @JvmField val toolbar: MaterialToolbar = root.requireViewById(R.id.toolbar)
    @JvmField val title: TextView = root.requireViewById(R.id.title)
    @JvmField val scrollView: NestedScrollView = root.requireViewById(R.id.scrollView)
    @JvmField val panelA: LinearLayout = root.requireViewById(R.id.panelA)
    @JvmField val panelB: LinearLayout = root.requireViewById(R.id.panelB)
    @JvmField val content: TextView = root.requireViewById(R.id.content)
}
