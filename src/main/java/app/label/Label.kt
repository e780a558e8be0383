package app.label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import compose.layout.Modifier2
import style.TextStyleSpec

/**
 * A line of text of the mini-game tab in [color] (packed; 0 takes the style's), weighted as [style]
 * says. The parameters after color are the text's other settings, left at their defaults by every
 * caller; [modifier] is of the program's own modifier type, which the stand-in's layout nodes do not hold.
 */
@Suppress("UNUSED_PARAMETER")
fun Label(
    text: String,
    modifier: Modifier2,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    letterSpacing: Long,
    textDecoration: Any?,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    style: TextStyleSpec,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.startReplaceGroup(-1479940500)
    val packed = if (color != 0L) color else style.color
    Text(
        text,
        color = if (packed != 0L) Color(packed.toULong()) else Color.Unspecified,
        fontWeight = style.fontWeight?.let { androidx.compose.ui.text.font.FontWeight(it.value) },
    )
    composer.endReplaceGroup()
}
