package text.font

/**
 * The font weights the theme's text styles take (app.theme.TextStyleKt names them styleLarge,
 * styleSmall, styleMedium, styleBold and styleLight).
 */
object k {
    /** The large (headline) weight. */
    @JvmField val g_2: FontWeight = FontWeight.SemiBold
    /** The small (body) weight. */
    @JvmField val h: FontWeight = FontWeight.Normal
    @JvmField val i: FontWeight = FontWeight.Medium
    @JvmField val j: FontWeight = FontWeight.Bold
    /** Light: 300. */
    @JvmField val k: FontWeight = FontWeight(300)
}
