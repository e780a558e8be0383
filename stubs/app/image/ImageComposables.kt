// Stand-in for coil-compose's image content (not served) under the name the program's tooltip lambdas
// call: the painter shown as an Image with its description, alignment and scale.
package app.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

object ImageComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun painterImage(
        modifier: Modifier,
        painter: AsyncImagePainter,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
    ) {
        q.q0_2.a(painter, contentDescription, modifier, alignment, contentScale, 1f, composer, 0)
    }
}
