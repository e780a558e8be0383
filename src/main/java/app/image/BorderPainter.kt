package app.image

import drawing.DisplayUtils
import drawscope.DrawFill
import drawscope.DrawScope
import painting.Painter

class BorderPainter(
    private val color: Long,
    private val strokeWidth: Float
) : Painter() {
    // Unspecified size: the NaN float bit pattern in both halves
    override val intrinsicSize: Long = 9205357640488583168L

    override fun DrawScope.onDraw() {
        // Both radii come from the same stroke width, so the corners are circular.
        val radiusX = toPx(strokeWidth)
        val radiusY = toPx(strokeWidth)
        // Corner radius packed with x in the high and y in the low 32 bits
        val cornerRadius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
        // 0L packs the offset (0, 0), so the rect starts at the origin.
        drawRoundRect(
            color,
            0L,
            DisplayUtils.offsetSize(size, 0L),
            cornerRadius,
            DrawFill.DEFAULT
        )
    }
}
