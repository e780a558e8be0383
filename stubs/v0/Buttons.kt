// Stand-in for Material 3 (androidx.compose.material3, not served) under the minified names the tools
// game card's bind button (app.grid.GameCardComponents.SearchInput) calls: b0_2 ColorScheme (the
// stubs' ThemeColors, which keeps the derived button colours in W), c0_2 LocalColorScheme and its
// colour of a token, i_2 ButtonColors, j_2 ButtonDefaults, q_2 Button. Colours are packed longs.
package v0

import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.PaddingElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material3.ContainerColors
import androidx.compose.material3.TextElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import z0.ColorToken

/** The colour scheme (MaterialTheme.colorScheme); W keeps the default button colours once worked out. */
class b0_2 : ThemeColors() {
    @JvmField var W: i_2? = null
}

object c0_2 {
    /** LocalColorScheme: the scheme in force (the same local the cards read). */
    @JvmField val a: CompositionLocal<ThemeColors> = ThemeColorLookup.localThemeColors

    /** The scheme's colour for a token. */
    @JvmStatic
    fun c(scheme: ThemeColors, token: ColorToken): Long = ThemeColorLookup.fromToken(scheme, token)
}

/** ButtonColors: container, content, disabled container, disabled content. */
class i_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

object j_2 {
    /** ButtonDefaults.MinHeight, in dp. */
    @JvmField val a: Float = 40f
}

object q_2 {
    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, contentPadding). The call form passes
     * false/null for the arguments it leaves at their defaults (it carries no default mask), so enabled
     * counts as the default (true); the shape and elevation are not drawn. The call hands no content, so the button shows its label, the bind action's string (a word on a button that has none).
     */
    @JvmStatic
    fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: i_2, elevation: Any?,
        contentPadding: PaddingValues, composer: Composer, changed: Int,
    ) {
        val container = Color(colors.a.toULong())
        val content = Color(colors.b.toULong())
        val padding = PaddingElement(contentPadding.start.value, contentPadding.top.value, contentPadding.end.value, contentPadding.bottom.value)
        val buttonModifier = (modifier ?: Modifier)
            .then(ClickableElement(true, null, null) { onClick() })
            .then(ContainerColors(container, content))
            .then(padding)
        Layout(composer, RowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically), buttonModifier) {
            val label = composer.consume(LocalContext).getString(com.obsator.R.string.tools_game_profile_bind_now)
            Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false),
                Modifier.then(TextElement(label, TextStyle(color = content), TextOverflow.Clip, false, 1))) {}
        }
    }
}
