// Stand-in: Jetpack Compose UI's shadow modifier element (shape, clip, ambient and spot colours, packed);
// like the rest of the stand-in Compose it draws nothing, it holds its values.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class ShadowGraphicsLayerElement(
    @JvmField val shape: Shape,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long,
) : Modifier.Element
