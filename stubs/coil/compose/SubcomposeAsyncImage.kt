// Stand-in: Coil's SubcomposeAsyncImage (coil-compose needs Compose, which is not served here; see
// androidx/compose/runtime/Composer.kt). Like the rest of the Compose stand-in it loads and draws
// nothing: the image stays in its loading state, so its loading content is composed in a Box with
// the modifier, and onSuccess is never called.
package coil.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

fun SubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    loading: (() -> Unit)? = null,
    error: (() -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier = modifier) {
        loading?.invoke()
    }
}
