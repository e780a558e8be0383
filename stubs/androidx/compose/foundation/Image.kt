// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation), which the code
// calls by names that no served Compose artifact has. Modifiers keep what they were given (a
// click handler can be fired from the node that carries it); nothing is drawn.
package androidx.compose.foundation

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** What an Image shows. */
data class ImageElement(val painter: Painter, val contentDescription: String?, val contentScale: ContentScale, val alpha: Float) : Modifier.Element

fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    Layout(currentComposer, BoxMeasurePolicy(alignment, false), modifier.then(ImageElement(painter, contentDescription, contentScale, alpha))) {}
}
