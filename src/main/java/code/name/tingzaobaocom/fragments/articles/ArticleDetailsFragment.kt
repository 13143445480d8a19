/*
 * Shows one site article. The title from the arguments appears at once, while the entrance
 * animation and the network fetch run side by side. displayArticle sets shown, and a fetch that
 * finishes after that posts ArticleScrollResetAction with the same offset. displayArticle then
 * fills in the title and text and adds one image with a centered spinner per image URL. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package code.name.tingzaobaocom.fragments.articles

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.ui.listeners.ArticleEntranceAnimation
import app.ui.listeners.ArticleImageLoadListener
import app.ui.listeners.ArticleScrollResetAction
import bindings.ArticleDetailsBinding
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment
import code.name.tingzaobaocom.network.ArticleRepository
import code.name.tingzaobaocom.network.fetchArticleDetails
import kotlinx.coroutines.launch
import targets.ImageTarget

/** An article of the site: its title, text and up to five images, after an entrance animation. */
class ArticleDetailsFragment : AbsMainActivityFragment(R.layout.fragment_article_details) {
    private var binding: ArticleDetailsBinding? = null
    private val repository = ArticleRepository(1)
    /**
     * Holds the content, the title and a comma-separated list of image URLs, in that order; it
     * stays null until the fetch returns.
     */
    private var article: Triple<String, String, String>? = null
    /**
     * Set by the first displayArticle call, it tells a finishing fetch whether the page has
     * already tried to display.
     */
    private var shown = false

    /**
     * Throws if called before onViewCreated or after onDestroyView.
     */
    fun getBinding() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ArticleDetailsBinding(view).also { binding = it }
        binding.title.text = arguments?.getString("extra_article_title")
        // The entrance starts one screen width away: a 1080 px wide screen gives an offset of
        // 1080f.
        val offset = resources.displayMetrics.widthPixels.toFloat()
        // Posted so the animation starts after the view has been attached and laid out.
        view.post(ArticleEntranceAnimation(binding.toolbar, binding.title, offset, binding.scrollView, binding.panelA, binding.panelB, this))
        lifecycleScope.launch {
            // A missing url argument becomes an empty string and is still fetched. Afterwards the
            // binding is read again, because the view may have been destroyed while the fetch ran,
            // and then nothing is posted.
            article = repository.fetchArticleDetails(arguments?.getString("extra_article_url").orEmpty())
            // An article that arrives after the entrance is shown now; an earlier one by the entrance.
            if (shown) this@ArticleDetailsFragment.binding?.let { it.root.post(ArticleScrollResetAction(this@ArticleDetailsFragment, it.scrollView, offset)) }
        }
    }

    fun displayArticle() {
        shown = true
        // Returns quietly when the view is gone or the article has not arrived; shown stays set
        // either way.
        val binding = binding ?: return
        val (content, title, images) = article ?: return
        // Empty content means the load failed. The failure message replaces the text, and the
        // title and images are left as they were.
        if (content.isEmpty()) return binding.content.setText(R.string.article_load_failed)
        binding.title.text = title
        binding.content.text = content
        // Cleared first so that a second call does not stack duplicate images.
        binding.panelB.removeAllViews()
        // Empty pieces are dropped, so an empty list adds no image, and a,,b gives two images.
        for (url in images.split(',').filter { it.isNotEmpty() }) {
            val image = ImageView(context).apply { adjustViewBounds = true }
            val progress = ProgressBar(context)
            binding.panelB.addView(FrameLayout(context).apply {
                addView(image)
                // -2 is WRAP_CONTENT, so the spinner keeps its natural size, centered over the
                // image.
                addView(progress, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            })
            // The listener receives the spinner and this fragment along with the image load.
            ImageTarget(image).load(url, ArticleImageLoadListener(progress, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that later calls see null and return, instead of touching destroyed views.
        binding = null
    }

    companion object {
        /** Slides the view in from fromX and fades it in over the given number of frames. */
        @JvmStatic
        fun animateIn(fragment: ArticleDetailsFragment, view: View, fromX: Float, delay: Long, frames: Int) {
            if (fragment.view == null) return
            view.translationX = fromX
            // The duration is frames times 16 ms, so 20 frames last 320 ms. Alpha animates to 1
            // from whatever value the caller set.
            view.animate().translationX(0f).alpha(1f).setStartDelay(delay).setDuration(frames * 16L).start()
        }
    }
}
