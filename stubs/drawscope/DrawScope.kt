// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package drawscope

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import graphics.Brush

/** How a shape is painted: DEFAULT fills it. */
enum class DrawFill(val paintStyle: Paint.Style) {
    DEFAULT(Paint.Style.FILL),
}

/** Draws on [canvas], an area of the packed [size] at [density] pixels per dp. */
open class DrawScope(val canvas: Canvas, val size: Long, val density: Float) {
    fun toPx(dp: Float): Float = dp * density

    fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawFill) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = (color ushr 32).toInt()
        paint.style = style.paintStyle
        canvas.drawRoundRect(rect(topLeft, size), high(cornerRadius), low(cornerRadius), paint)
    }

    /** Paints the rectangle at the packed [topLeft] of the packed [size] in the packed [color], at [alpha] (0-1) over it. */
    fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawFill) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = (color ushr 32).toInt()
        paint.alpha = (paint.alpha * alpha.coerceIn(0f, 1f)).toInt()
        paint.style = style.paintStyle
        canvas.drawRect(rect(topLeft, size), paint)
    }

    fun drawRect(brush: Brush, topLeft: Long, size: Long) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        brush.applyTo(paint, size)
        canvas.drawRect(rect(topLeft, size), paint)
    }

    private fun rect(topLeft: Long, size: Long): RectF =
        RectF(high(topLeft), low(topLeft), high(topLeft) + high(size), low(topLeft) + low(size))

    private fun high(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    private fun low(packed: Long): Float = Float.fromBits(packed.toInt())
}
