// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation), which the code
// calls by names that no served Compose artifact has. Modifiers keep what they were given (a
// click handler can be fired from the node that carries it); nothing is drawn.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

/** Shows that an element is pressed, hovered or focused; the stand-in draws no indication. */
interface Indication

/** Makes an element clickable: onClick runs when the element is clicked (click()). */
class ClickableElement(
    val enabled: Boolean,
    onClickLabel: String?,
    interactionSource: MutableInteractionSource?,
    val onClick: () -> Unit,
) : Modifier.Element {
    /** Clicks the element: runs onClick when it is enabled; returns whether it ran. */
    fun click(): Boolean {
        if (enabled) onClick()
        return enabled
    }
}

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier =
    then(ClickableElement(enabled, onClickLabel, null, onClick))

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = then(ClickableElement(enabled, onClickLabel, interactionSource, onClick))

/** Paints behind the content. */
data class BackgroundElement(val brush: Brush, val alpha: Float, val shape: Shape) : Modifier.Element

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = then(BackgroundElement(SolidColor(color), 1f, shape))

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = then(BackgroundElement(brush, alpha, shape))

/** Draws a border of width dp around the content. */
data class BorderElement(val width: Float, val brush: Brush, val shape: Shape) : Modifier.Element

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = then(BorderElement(width.value, SolidColor(color), shape))

fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = then(BorderElement(width.value, brush, shape))
