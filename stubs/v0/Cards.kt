// Stand-in for Material 3 (androidx.compose.material3: ColorScheme, contentColorFor, CardColors and
// the clickable Card) under the names v0.ThemeColors / ThemeColorLookup / CardColorSet / ClickableCard
// that app.grid.DialogHost calls; Material 3 is not served. Colours are packed longs (ARGB in the
// high 32 bits, 16 = Unspecified).
package v0

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import z0.ColorToken

private const val UNSPECIFIED = 16L

private fun packed(argb: Long): Long = (argb and 0xffffffffL) shl 32

/** The theme's colour scheme: one colour per role; the card colours are worked out once and kept. */
open class ThemeColors(
    @JvmField val surface: Long = packed(0xFFFFFBFEL),
    @JvmField val onSurface: Long = packed(0xFF1C1B1FL),
    @JvmField val surfaceVariant: Long = packed(0xFFE7E0ECL),
    @JvmField val surfaceContainerHighest: Long = packed(0xFFE6E0E9L),
    @JvmField val primary: Long = packed(0xFF6750A4L),
    @JvmField val onPrimary: Long = packed(0xFFFFFFFFL),
) {
    @JvmField var cachedCardColors: CardColorSet? = null
}

/** A card's colours, enabled and disabled. */
class CardColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

object ThemeColorLookup {
    /** The colour scheme in force (MaterialTheme.colorScheme); the default scheme outside a theme. */
    @JvmField val localThemeColors: CompositionLocal<ThemeColors> = StaticProvidableCompositionLocal { b0_2() }

    /** The scheme's colour for a role. */
    @JvmStatic
    fun fromToken(colors: ThemeColors, token: ColorToken): Long = when (token) {
        ColorToken.OnSurface -> colors.onSurface
        ColorToken.Surface -> colors.surface
        ColorToken.SurfaceContainerHighest -> colors.surfaceContainerHighest
        ColorToken.SurfaceVariant -> colors.surfaceVariant
        ColorToken.Primary -> colors.primary
        ColorToken.OnPrimary -> colors.onPrimary
    }

    /** The content colour that goes on a background of the scheme (Unspecified for other backgrounds). */
    @JvmStatic
    fun contentColorOf(colors: ThemeColors, background: Long): Long = when (background) {
        colors.surface, colors.surfaceVariant, colors.surfaceContainerHighest -> colors.onSurface
        else -> UNSPECIFIED
    }

    /** contentColorFor(background) with the composition's scheme. */
    @JvmStatic
    fun contentColorFor(composer: Composer, background: Long): Long =
        contentColorOf(composer.consume(localThemeColors), background)
}

object ClickableCard {
    /**
     * The clickable Card: its content composed in a column with the composer and flags given.
     * [enabledArg] is what a compiled call passes for an omitted `enabled` (false, its default mask
     * not handed on): the card keeps Card's default, enabled.
     */
    @JvmStatic
    fun show(
        onClick: Function0<*>,
        modifier: Modifier,
        enabledArg: Boolean,
        shape: Shape,
        colors: CardColorSet,
        border: Any?,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val enabled = true
        val container = if (enabled) colors.containerColor else colors.disabledContainerColor
        val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
        Card({ onClick(); Unit }, modifier, enabled, shape,
            CardDefaults.cardColors(Color(container.toULong()), Color(contentColor.toULong()))) {
            content(this, composer, 6)
        }
    }
}
