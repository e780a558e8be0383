// Stand-in for Jetpack Compose UI's DrawScope.drawImage with its defaults under the minified name
// z1.e_2.C (Compose is not served): draws the image's bitmap at the packed top-left offset, at an
// alpha, through a colour filter. Mask bits give the defaults: 1 top-left (0, 0), 2 alpha 1, 3 style
// (fill), 4 no colour filter, 5 blend mode (source over).
package z1

import android.graphics.Paint
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

object e_2 {
    @JvmStatic
    fun C(
        scope: DrawScope, image: ImageBitmap, topLeft: Long, alpha: Float, style: Any?,
        colorFilter: BlendModeColorFilter?, blendMode: Int, mask: Int, unused: Any?,
    ) {
        val offset = if (mask and 2 != 0) 0L else topLeft
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.alpha = ((if (mask and 4 != 0) 1f else alpha).coerceIn(0f, 1f) * 255).toInt()
        if (mask and 16 == 0 && colorFilter != null) paint.colorFilter = colorFilter.asAndroidColorFilter()
        scope.drawContext.getCanvas().drawBitmap(
            image.asAndroidBitmap(),
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits(offset.toInt()),
            paint,
        )
    }

    /**
     * DrawScope.drawLine(brush, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter,
     * blendMode) with its defaults mask (the name D): a line between the packed offsets; a solid
     * brush gives its colour (other brushes draw nothing in the stand-in).
     */
    @JvmStatic
    fun D(
        scope: DrawScope, brush: x1.l_2, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?,
        alpha: Float, colorFilter: Any?, blendMode: Int, mask: Int, unused: Any?,
    ) {
        val solid = brush as? androidx.compose.ui.graphics.SolidColor ?: return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = androidx.compose.ui.graphics.Color(solid.packedValue.toULong()).let { (it.value shr 32).toInt() }
        paint.alpha = (paint.alpha * (if (mask and 64 != 0) 1f else alpha).coerceIn(0f, 1f)).toInt()
        paint.strokeWidth = if (mask and 8 != 0) 0f else strokeWidth
        paint.strokeCap = if (cap == 1) Paint.Cap.ROUND else if (cap == 2) Paint.Cap.SQUARE else Paint.Cap.BUTT
        scope.drawContext.getCanvas().drawLine(
            Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt()),
            Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt()),
            paint,
        )
    }
}
