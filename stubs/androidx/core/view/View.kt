// Stand-in for androidx.core's View extensions (core-ktx, served only as an AAR).
package androidx.core.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver

fun View.drawToBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    check(isLaidOut) { "View needs to be laid out before calling drawToBitmap()" }
    // Core-ktx shifts the canvas by the scroll offset first, but here a scrolled view draws
    // unshifted.
    return Bitmap.createBitmap(width, height, config).also { draw(Canvas(it)) }
}

inline fun View.doOnPreDraw(crossinline action: (View) -> Unit) {
    val observer = viewTreeObserver
    observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            action(this@doOnPreDraw)
            return true
        }
    })
}

inline fun View.doOnNextLayout(crossinline action: (View) -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
}

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
