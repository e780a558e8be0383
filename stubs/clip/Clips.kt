// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui): Modifier.clip under the readable name
// that the program's composables call.
package clip

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clips {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
