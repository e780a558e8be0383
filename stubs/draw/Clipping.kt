// Stand-in name: Jetpack Compose UI's Modifier.clip under the name draw.Clipping that the tools page's
// composables call; hands on to the stand-in's clip.Clips.
package draw

import androidx.compose.ui.Modifier
import clip.Clips
import androidx.compose.ui.graphics.Shape

object Clipping {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = Clips.clip(modifier, shape)
}
