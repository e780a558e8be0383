// Stand-in for Compose UI drawing (androidx.compose.ui:ui-graphics), under the readable names that
// app.image.BorderPainter, BorderContentDrawer and CachedBorderDrawer use, which no served artifact
// has. Offsets and sizes are packed longs (x or width in the high 32 bits, y or height in the low,
// as float bits); colours are packed sRGB colours (ARGB in the high 32 bits). Draws on a Canvas.
package gradients

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import graphics.Brush
import graphics.Color

/** A top-to-bottom gradient through [colors], evenly spaced, from startY to endY (clamped beyond). */
fun verticalGradient(colors: List<Color>, startY: Float, endY: Float): Brush = object : Brush() {
    override fun applyTo(paint: Paint, size: Long) {
        paint.shader = LinearGradient(0f, startY, 0f, endY, colors.map { it.toArgb() }.toIntArray(), null, Shader.TileMode.CLAMP)
    }
}
