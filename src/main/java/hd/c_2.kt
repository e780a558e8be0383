package hd

import ui.brush.BrushStyle
import ui.brush.o

object c_2 {
    /**
     * Merges [other] into [style] (BrushStyle.d): when both are brush styles, other's brush is kept
     * and its alpha, unless NaN, where style's alpha is used; a brush style on one side only wins;
     * otherwise other unless it is unspecified, then style.
     */
    @JvmStatic
    fun e(style: o, other: o): o = when {
        other is BrushStyle && style is BrushStyle ->
            BrushStyle(other.value, if (other.alpha.isNaN()) style.alpha else other.alpha)
        other is BrushStyle -> other
        style is BrushStyle -> style
        else -> other.c { style }
    }
}
