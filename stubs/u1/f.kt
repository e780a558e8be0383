// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui): Modifier.clip under the minified name
// u1.f.b that the code calls.
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object f {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
