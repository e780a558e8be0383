// Stand-in for Jetpack Compose Material 3 (androidx.compose.material3:material3), which the code calls
// by names that no served Compose artifact has: the components emit nodes that keep their text,
// colours and click handlers (ClickableElement.click() fires onClick); nothing is drawn.
package androidx.compose.material3

import androidx.compose.foundation.ClickableElement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** What a Text shows. */
data class TextElement(
    val text: String,
    val style: TextStyle,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
) : Modifier.Element

/** The colours of something with a container and content. */
data class ContainerColors(val containerColor: Color, val contentColor: Color) : Modifier.Element

typealias ButtonColors = ContainerColors
typealias CardColors = ContainerColors

object ButtonDefaults {
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified): ButtonColors =
        ContainerColors(containerColor, contentColor)

    val ContentPadding = PaddingValues(24.dp, 8.dp)
}

object CardDefaults {
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified): CardColors =
        ContainerColors(containerColor, contentColor)
}

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = TextStyle.Default,
) {
    val merged = style.copy(
        color = if (color != Color.Unspecified) color else style.color,
        fontSize = if (fontSize != TextUnit.Unspecified) fontSize else style.fontSize,
        fontWeight = fontWeight ?: style.fontWeight,
        lineHeight = if (lineHeight != TextUnit.Unspecified) lineHeight else style.lineHeight,
        letterSpacing = if (letterSpacing != TextUnit.Unspecified) letterSpacing else style.letterSpacing,
    )
    Layout(currentComposer, BoxMeasurePolicy(Alignment.TopStart, false), modifier.then(TextElement(text, merged, overflow, softWrap, maxLines))) {}
}

fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: RowScope.() -> Unit,
) {
    val policy = RowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically)
    Layout(currentComposer, policy, modifier.then(ClickableElement(enabled, null, interactionSource, onClick)).then(colors)) {
        RowScopeInstance.content()
    }
}

fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: CardColors = CardDefaults.cardColors(),
    interactionSource: MutableInteractionSource? = null,
    content: ColumnScope.() -> Unit,
) {
    val policy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
    Layout(currentComposer, policy, modifier.then(ClickableElement(enabled, null, interactionSource, onClick)).then(colors)) {
        ColumnScopeInstance.content()
    }
}

fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: CardColors = CardDefaults.cardColors(),
    content: ColumnScope.() -> Unit,
) {
    Layout(currentComposer, ColumnMeasurePolicy(Arrangement.Top, Alignment.Start), modifier.then(colors)) {
        ColumnScopeInstance.content()
    }
}

/** What an Icon shows. */
data class IconElement(val painter: Painter, val contentDescription: String?, val tint: Color) : Modifier.Element

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Layout(currentComposer, BoxMeasurePolicy(Alignment.Center, false), modifier.then(IconElement(painter, contentDescription, tint))) {}
}

/** An indeterminate progress indicator. */
data class ProgressElement(val color: Color, val strokeWidth: Dp) : Modifier.Element

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp) {
    Layout(currentComposer, BoxMeasurePolicy(Alignment.Center, false), modifier.then(ProgressElement(color, strokeWidth))) {}
}
