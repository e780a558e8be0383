// Stand-in for Jetpack Compose Material 3 (androidx.compose.material3:material3): Text under the
// readable name and the Java-callable form (packed color and text units, boxed TextAlign, composer
// and change flags last) that the program's composables call. Like the stand-in's Text, it emits
// one layout node that carries what it shows.
package material

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.material3.TextElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import textstyle.TextAlignValue
import textunits.TextUnits

object Texts {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
     * maxLines, softWrap, overflow, minLines, style). Colors and text units come packed (0 is
     * unspecified); overflow is TextOverflow's value (1 Clip, 2 Ellipsis, 3 Visible). The change
     * flags are the composer's and need no handling here.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: TextAlignValue?,
        lineHeight: Long,
        maxLines: Int,
        softWrap: Boolean,
        overflow: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val base = style ?: TextStyle.Default
        val merged = base.copy(
            color = if (color != 0L) Color(color.toULong()) else base.color,
            fontSize = if (fontSize != 0L) TextUnits.unpack(fontSize) else base.fontSize,
            fontWeight = fontWeight ?: base.fontWeight,
            lineHeight = if (lineHeight != 0L) TextUnits.unpack(lineHeight) else base.lineHeight,
            letterSpacing = if (letterSpacing != 0L) TextUnits.unpack(letterSpacing) else base.letterSpacing,
        )
        val textOverflow = when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        composer.startReplaceGroup(0x4c6f7f2e)
        Layout(
            composer,
            BoxMeasurePolicy(Alignment.TopStart, false),
            (modifier ?: Modifier).then(TextElement(text, merged, textOverflow, softWrap, maxLines.coerceAtLeast(1))),
        ) {}
        composer.endReplaceGroup()
    }

    /** Text with the weight and alignment under the tools page's names (fonts.TextWeight, style.TextAlignment). */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: fonts.TextWeight?,
        letterSpacing: Long,
        textAlign: style.TextAlignment?,
        lineHeight: Long,
        maxLines: Int,
        softWrap: Boolean,
        overflow: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontWeight?.weight, letterSpacing, textAlign?.let { TextAlignValue(it.value) },
        lineHeight, maxLines, softWrap, overflow, minLines, style, composer, changed, changed1, defaults,
    )
}
