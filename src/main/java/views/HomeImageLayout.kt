/*
 * Shows one slide of the home carousel at a time: an image filling the frame, its title across the
 * bottom and a centred progress bar. setSlideArticles replaces the slides, hides the progress,
 * shows slide 0 and starts the timer if autoScrollEnabled is set. The timer is a runnable on the
 * main looper that reposts itself, advancing current every 3000 ms and wrapping to 0. A click
 * reports whichever slide current points at.
 */
package views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import code.name.tingzaobaocom.model.OnlineArticle
import targets.ImageTarget

/** The home carousel: one slide at a time, its image and title; it moves on every 3 s while enabled. */
class HomeImageLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var slides = listOf<OnlineArticle>()
    /**
     * Callers set isLoading and then call updateLoadingState; the flag alone changes nothing on
     * screen.
     */
    var isLoading = false
    var autoScrollEnabled = false
    val autoScrollHandler = Handler(Looper.getMainLooper())
    var autoScrollRunnable: Runnable? = null
    /**
     * Index into slides of the slide on screen; only show changes it.
     */
    var current = 0
        private set
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    /**
     * A translucent black strip behind white text (-1 is opaque white as an ARGB int).
     */
    private val title = TextView(context).apply { setBackgroundColor(0x99000000.toInt()); setTextColor(-1); setPadding(24, 12, 24, 12) }
    private val progress = ProgressBar(context)

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Added last so it draws above the image and the title.
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun updateLoadingState() {
        progress.isVisible = isLoading
    }

    fun setSlideArticles(articles: List<OnlineArticle>) {
        slides = articles
        isLoading = false
        updateLoadingState()
        isVisible = true
        // Callers must pass at least one article, because show indexes slides directly and an
        // empty list throws here.
        show(0)
        if (autoScrollEnabled) startAutoScroll()
    }

    private fun show(index: Int) {
        current = index
        title.text = slides[index].title
        ImageTarget(image).load(slides[index].imageUrl)
    }

    fun startAutoScroll() {
        // Removing the previous runnable first keeps repeated calls to a single timer.
        autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Turning autoScrollEnabled off ends the chain at its next tick, since the
                // runnable returns without reposting.
                if (!autoScrollEnabled || slides.isEmpty()) return
                // With 3 slides, current 2 moves to (2 + 1) % 3 = 0.
                show((current + 1) % slides.size)
                autoScrollHandler.postDelayed(this, 3000)
            }
        }.also { autoScrollHandler.postDelayed(it, 3000) }
    }

    /**
     * current is read at click time; getOrNull makes clicks do nothing when there are no slides.
     */
    fun setOnArticleClickListener(listener: (OnlineArticle) -> Unit) = setOnClickListener { slides.getOrNull(current)?.let(listener) }
}
