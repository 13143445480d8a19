/*
 * Decodes an image on a shared pool of two threads and delivers it on the view's thread. On
 * success load sets the bitmap, calls the onBitmapReady hook, then the listener; on failure it
 * calls onLoadFailed, then the listener. Subclasses such as ColorTarget override the hooks.
 */
package targets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import loading.LoadListener
import java.net.URL
import java.util.concurrent.Executors

/** Loads an http(s) URL or a content URI off the main thread into an ImageView. */
open class ImageTarget(val view: ImageView) {
    fun load(source: String, listener: LoadListener? = null) {
        loader.execute {
            val result = runCatching {
                val uri = Uri.parse(source)
                // Any scheme other than content goes to java.net.URL, so a plain file path with no
                // scheme throws and is reported as a failure.
                val stream = if (uri.scheme == "content") view.context.contentResolver.openInputStream(uri) else URL(source).openStream()
                // decodeStream returns null for data that is not an image, and that becomes a
                // failure too.
                stream!!.use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("Not an image")
            }
            // Posting to the view moves the result onto the UI thread, where views may be touched.
            view.post {
                result.onSuccess { bitmap ->
                    view.setImageBitmap(bitmap)
                    onBitmapReady(bitmap)
                    // The source is judged by its prefix: http or https counts as remote, anything
                    // else as local; the listener's return value is ignored.
                    listener?.onResourceReady(bitmap, this, if (source.startsWith("http")) DataSource.REMOTE else DataSource.LOCAL, true)
                }.onFailure {
                    onLoadFailed()
                    listener?.onLoadFailed(GlideException("Failed to load $source", it))
                }
            }
        }
    }

    protected open fun onBitmapReady(bitmap: Bitmap) {}

    protected open fun onLoadFailed() {}

    private companion object {
        /**
         * Two worker threads shared by every ImageTarget, so at most two images decode at once.
         */
        val loader = Executors.newFixedThreadPool(2)
    }
}
