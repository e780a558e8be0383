// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package drawing

import drawscope.DrawScope
import graphics.Brush

object DisplayUtils {
    /** Fills the rectangle at the packed [topLeft] of the packed [size] with [brush]. */
    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long) = scope.drawRect(brush, topLeft, size)

    /** The packed size left of [size] after moving the origin to the packed [offset]. */
    @JvmStatic
    fun offsetSize(size: Long, offset: Long): Long {
        val width = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
        val height = Float.fromBits(size.toInt()) - Float.fromBits(offset.toInt())
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
