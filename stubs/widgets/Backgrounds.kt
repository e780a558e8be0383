// Stand-in name: Jetpack Compose foundation's Modifier.background(brush, shape, alpha) under the name
// widgets.Backgrounds that the tools page's composables call (their gradient buttons).
package widgets

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    /** Modifier.background(brush, shape); a set bit 2 of [defaults] takes the default shape (rectangle). */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int): Modifier =
        modifier.background(brush, if (defaults and 2 != 0 || shape == null) RectangleShape else shape)
}
