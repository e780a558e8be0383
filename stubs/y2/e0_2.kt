// Stand-in for Jetpack Compose UI text: TextStyle's constructor under the minified name y2.e0_2,
// in the form minified code calls it (packed colour and text units, a default-argument mask over
// TextStyle's 24 parameters: bit 0 colour, 1 font size, 2 font weight, 7 letter spacing, 15 text
// align, 17 line height). It holds the stand-in's TextStyle.
package y2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

open class e0_2(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) {
    @JvmField
    val style: TextStyle = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textunits.TextUnits.unpack(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight as? FontWeight,
        lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else textunits.TextUnits.unpack(lineHeight),
        letterSpacing = if (mask and (1 shl 7) != 0) TextUnit.Unspecified else textunits.TextUnits.unpack(letterSpacing),
    )
}
