// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package contentdraw

import android.graphics.Canvas
import drawscope.DrawScope

/** A draw scope around a node's own content, which [drawContent] draws. */
class ContentDrawScope(canvas: Canvas, size: Long, density: Float, private val content: (DrawScope) -> Unit) :
    DrawScope(canvas, size, density) {
    fun drawContent() = content(this)
}
