// Stand-in for Material 3's design tokens (androidx.compose.material3.tokens: ColorSchemeKeyTokens and
// FilledCardTokens) under the names z0.ColorToken / z0.CardColorTokens that app.grid.DialogHost reads;
// Material 3 is not served.
package z0

/** A colour role of the theme's colour scheme. */
enum class ColorToken { OnSurface, Surface, SurfaceContainerHighest, SurfaceVariant, Primary, OnPrimary }

/** The filled card's colours. */
object CardColorTokens {
    @JvmField val container: ColorToken = ColorToken.SurfaceContainerHighest
    @JvmField val disabledContainer: ColorToken = ColorToken.SurfaceVariant
    @JvmField val disabledContainerAlpha: Float = 0.38f
}
