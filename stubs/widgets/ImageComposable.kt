// Stand-in name: Jetpack Compose foundation's Image(painter, ...) under the name widgets.ImageComposable
// that the tools page's composables call (their empty and error pictures).
package widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object ImageComposable {
    /** Image; null alignment / content scale take the defaults (Center, Fit), an alpha of 0 the default 1. */
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
    ) = Image(
        painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
        if (alpha == 0f) 1f else alpha,
    )
}
