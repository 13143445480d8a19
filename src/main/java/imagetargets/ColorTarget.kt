/*
 * Derives one colour from each image an ImageTarget loads and passes it to onColorReady.
 */
package imagetargets

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import targets.ImageTarget

/**
 * An ImageTarget that also reports a colour: the average of the loaded image, or the fallback grey
 * when loading fails. kind is the swatch the caller asked for; every kind gets the average.
 */
abstract class ColorTarget(view: ImageView, kind: Int) : ImageTarget(view) {
    abstract fun onColorReady(color: Int)

    override fun onBitmapReady(bitmap: Bitmap) {
        // Scaling to 1×1 with filtering blends all pixels into one near-average value.
        val small = Bitmap.createScaledBitmap(bitmap, 1, 1, true)
        // Or-ing with black forces full alpha, so a transparent image still gives an opaque
        // colour.
        onColorReady(small.getPixel(0, 0) or Color.BLACK)
    }

    override fun onLoadFailed() = onColorReady(Color.DKGRAY)
}
