package app.typeface

import android.graphics.Typeface
import text.font.FontWeight

object MathUtil {
    /**
     * The platform style for a weight and a font style (1 = italic): weights from 600 up are bold,
     * as Compose's typeface resolution maps them when only bold and normal exist.
     */
    @JvmStatic
    fun toTypefaceStyle(weight: FontWeight, style: Int): Int {
        val bold = weight.value >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
