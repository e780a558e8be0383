// Stand-in for Jetpack Compose Material 3: Text under the minified name v0.m2_2.b, in the form
// minified code calls it: packed colour and text units, then composer, changed flags and the
// default-argument mask over Material 3 Text's 18 parameters (bit 1 modifier, 2 colour, 4 font
// size, 6 font weight, 8 letter spacing, 10 text align, 11 line height, 12 overflow, 13 soft wrap,
// 14 max lines, 15 min lines, 17 style). Defaults are applied here; it hands on to material.Texts.
package v0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import material.Texts
import textstyle.TextAlignValue

object m2_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: y2.e0_2?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Texts.text(
            text,
            if (given(1)) modifier else null,
            if (given(2)) color else 0L,
            if (given(4)) fontSize else 0L,
            if (given(6)) (fontWeight as? b3.l_2)?.toFontWeight() ?: fontWeight as? FontWeight else null,
            if (given(8)) letterSpacing else 0L,
            if (given(10)) textAlign as? TextAlignValue else null,
            if (given(11)) lineHeight else 0L,
            if (given(14)) maxLines else Int.MAX_VALUE,
            if (given(13)) softWrap else true,
            if (given(12)) overflow else 1,
            if (given(15)) minLines else 1,
            if (given(17)) style?.style else null,
            composer, changed, changed1, defaults,
        )
    }
}
