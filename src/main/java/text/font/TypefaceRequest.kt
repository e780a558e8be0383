/*
 * Bundles the five inputs of a typeface lookup and gives them value equality. Two requests are
 * equal and hash alike exactly when family, weight, style, synthesis and cache key all match, and
 * toString renders the style and synthesis codes as names.
 */
package text.font

class TypefaceRequest
(
    @JvmField
    val fontFamily: FontFamily?,
    @JvmField
    val fontWeight: FontWeight,
    @JvmField
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypefaceRequest) {
            return false
        }
        if (fontFamily != other.fontFamily) {
            return false
        }
        if (fontWeight != other.fontWeight) {
            return false
        }
        // Style, synthesis and cache key must all match as well. A null family or null key equals
        // only another null.
        if (fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
            return resourceLoaderCacheKey == other.resourceLoaderCacheKey
        }
        return false
    }

    override fun hashCode(): Int {
        // A null family and a null key each contribute 0. The five fields are chained with
        // multiplier 31 in declaration order.
        val familyHash = fontFamily?.hashCode() ?: 0
        return ((((familyHash * 31 + fontWeight.hashCode()) * 31
                + fontStyle) * 31
                + fontSynthesis) * 31
                + (resourceLoaderCacheKey?.hashCode() ?: 0)
        )
    }

    override fun toString(): String {
        // Neither code is checked at construction, so any unlisted code prints as "Invalid". For
        // example, fontStyle 2 or fontSynthesis 3 gives "Invalid".
        val style = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            // 65535 is the code printed as "All".
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(fontFamily=" + fontFamily + ", fontWeight=" + fontWeight + ", fontStyle=" + style + ", fontSynthesis=" + synthesis + ", resourceLoaderCacheKey=" + resourceLoaderCacheKey + ')'
    }
}
