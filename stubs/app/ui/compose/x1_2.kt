// Stand-in: Compose material3's Text under the minified name app.ui.compose.x1_2 (b) that the code
// calls with its arguments in the minified order (text, modifier, colour, font size, weight, letter
// spacing, font family, text align, line height, overflow, soft wrap, max lines, min lines, style,
// composer, changed flags, defaults mask); Compose is not served. Hands on to the stand-in's Text:
// unset values (unspecified colour, packed 0 units, null weight, 0 counts) fall back to [style]'s or
// Text's own defaults; soft wrap is taken from the call only when the mask's bit 10 is clear.
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import style.TextStyleSpec
import textunits.TextUnits

object x1_2 {
    @JvmStatic
    fun b(
        text: String,
        modifier: o3.p?,
        color: Color,
        fontSize: Long,
        fontWeight: c5.k?,
        letterSpacing: Long,
        fontFamily: Any?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyleSpec?,
        composer: u,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val styleColor = style?.color ?: 0L
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (color != Color.Unspecified) color else if (styleColor != 0L) Color(styleColor.toULong()) else Color.Unspecified,
            fontSize = unit(fontSize, style?.fontSize),
            fontWeight = fontWeight?.let { FontWeight(it.b) } ?: style?.fontWeight?.let { FontWeight(it.value) },
            letterSpacing = unit(letterSpacing, style?.letterSpacing),
            lineHeight = unit(lineHeight, style?.lineHeight),
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = if (defaults and 1024 != 0) true else softWrap,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
        )
    }

    private fun unit(packed: Long, fallback: Long?): TextUnit =
        TextUnits.unpack(if (packed != 0L) packed else fallback ?: 0L)
}
