// Stand-in: Compose foundation's text field internals under the minified names app.continuation.*
// that the code calls; Compose is not served. c0 HandleState (which selection handle shows),
// g1_2 TextFieldSize (the inputs a field's minimum size was computed from, and that size),
// u0.b computeSizeForDefaultText (the size of one line of ten "H" at the style's font size,
// measured with the platform's Paint; width in the high 32 bits, height in the low).
package app.continuation

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType
import style.TextStyleSpec
import textunits.TextUnits
import kotlin.math.ceil

enum class c0 {
    None,
    Selection,
    Cursor,
}

class g1_2 {
    @JvmField var a: androidx.compose.ui.unit.LayoutDirection? = null
    @JvmField var b: Density? = null
    @JvmField var c: c5.d_2? = null
    @JvmField var d: TextStyleSpec? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}

object u0 {
    private const val DEFAULT_TEXT = "HHHHHHHHHH"
    private const val DEFAULT_FONT_SIZE_SP = 14f

    @JvmStatic
    fun b(style: TextStyleSpec, density: Density, resolver: c5.d_2): Long {
        val unit = TextUnits.unpack(style.fontSize)
        val sp = if (unit.type == TextUnitType.Sp) unit.value else DEFAULT_FONT_SIZE_SP
        val paint = Paint()
        paint.textSize = sp * density.fontScale * density.density
        val weight = style.fontWeight?.value ?: 400
        val typeface = (resolver as? c5.e)?.b(null, c5.k(weight), 0, 0)?.getValue() as? Typeface
        if (typeface != null) paint.typeface = typeface
        val width = ceil(paint.measureText(DEFAULT_TEXT)).toInt()
        val metrics = paint.fontMetrics
        val height = ceil(metrics.descent - metrics.ascent).toInt()
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}
