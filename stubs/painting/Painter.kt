// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package painting

import drawscope.DrawScope

/** Something that can be drawn into a draw scope; [intrinsicSize] is its packed natural size. */
abstract class Painter {
    abstract val intrinsicSize: Long

    abstract fun DrawScope.onDraw()
}
