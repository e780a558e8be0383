// Stand-in for Jetpack Compose foundation (not served) under the minified names the tools game card
// (app.grid.GameCardComponents) and its neighbours call: c0_2 Modifier.clickable, q0_2 Image with a
// painter, s_2 Modifier.background (colour or brush, with a shape). Hands on to the stubs' foundation.
// The minified calls pass 0/false/null for the arguments they leave at their defaults.
package q

import androidx.compose.foundation.BackgroundElement
import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.ImageElement
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object c0_2 {
    /** clickable(enabled, onClickLabel, onClick) with defaults: mask bit 1 leaves enabled true, bit 2 no label. */
    @JvmStatic
    fun b(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.then(
            ClickableElement(
                if (mask and 1 != 0) true else enabled,
                if (mask and 2 != 0) null else onClickLabel,
                null,
            ) { onClick() },
        )
}

object q0_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha): unset ones take Image's defaults. */
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, composer: Composer, changed: Int,
    ) {
        val element = ImageElement(painter, contentDescription, contentScale ?: ContentScale.Fit, if (alpha == 0f) 1f else alpha)
        Layout(composer, BoxMeasurePolicy(alignment ?: Alignment.Center, false), (modifier ?: Modifier).then(element)) {}
    }
}

object s_2 {
    /** background(brush, shape, alpha): mask 2 leaves the shape a rectangle, mask 4 the alpha 1. */
    @JvmStatic
    fun c(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.then(BackgroundElement(brush, 1f, if (mask and 2 != 0 || shape == null) RectangleShape else shape))

    /** background(color, shape), the colour packed. */
    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.then(BackgroundElement(SolidColor(color), 1f, shape))
}
