// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package graphics

import android.graphics.Paint

/** Fills a paint for an area of the given packed size. */
abstract class Brush {
    abstract fun applyTo(paint: Paint, size: Long)
}

/** A packed sRGB colour. */
class Color(val value: Long) {
    /** The colour as an Android ARGB int. */
    fun toArgb(): Int = (value ushr 32).toInt()

    companion object {
        /** Fully transparent black. */
        const val Transparent: Long = 0L
    }
}
