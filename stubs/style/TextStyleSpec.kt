// Stand-in for Jetpack Compose UI's TextStyle (androidx.compose.ui.text), Compose is not served, under
// the name style.TextStyleSpec the theme's typography (app.theme.SpecDefaults) builds, holding the
// fields its callers pass: colour (packed), font size, weight, letter spacing and line height
// (packed TextUnits), a text-align int, and the mask of the fields the caller left to their defaults
// (TextStyle's parameter order: bit 0 colour, 1 size, 2 weight, 7 letter spacing, 17 line height).
package style

import text.font.FontWeight

class TextStyleSpec(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    @JvmField val textAlign: Int,
    lineHeight: Long,
    @JvmField val defaults: Int,
) {
    /** Packed colour; 0 when left to its default (unspecified). */
    @JvmField val color: Long = if (defaults and 1 != 0) 0L else color
    /** Packed TextUnit; 0 when left to its default (unspecified). */
    @JvmField val fontSize: Long = if (defaults and 2 != 0) 0L else fontSize
    @JvmField val fontWeight: FontWeight? = if (defaults and 4 != 0) null else fontWeight
    @JvmField val letterSpacing: Long = if (defaults and 128 != 0) 0L else letterSpacing
    @JvmField val lineHeight: Long = if (defaults and (1 shl 17) != 0) 0L else lineHeight

    /** The span style part (TextStyle.spanStyle): font family, weight, style and synthesis. */
    val a: SpanStyleSpec get() = SpanStyleSpec(null, fontWeight?.let { c5.k(it.value) }, null, null)

    /** This style with the given fields changed (TextStyle.copy). */
    fun copy(
        color: Long = this.color,
        fontSize: Long = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        letterSpacing: Long = this.letterSpacing,
        textAlign: Int = this.textAlign,
        lineHeight: Long = this.lineHeight,
    ): TextStyleSpec = TextStyleSpec(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, 0)
}

/**
 * The span style of a TextStyleSpec: f font family (none: the platform's), c weight, d font style
 * (a: 0 normal, 1 italic), e font synthesis (a: its flags); null where the style leaves it unset.
 */
class SpanStyleSpec(
    @JvmField val f: Any?,
    @JvmField val c: c5.k?,
    @JvmField val d: FontFlags?,
    @JvmField val e: FontFlags?,
)

/** A font style or synthesis value, as its int. */
class FontFlags(@JvmField val a: Int)
