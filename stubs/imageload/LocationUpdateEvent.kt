// Stand-in for Coil's AsyncImage (io.coil-kt:coil-compose), which needs the real Compose runtime
// and draws a fetched picture: under the readable name that the program's composables call it by,
// it emits one layout node that carries the image's URL, description and scale. Nothing is fetched
// or drawn.
package imageload

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** What an AsyncImage shows: the model (a URL) it would load. */
data class AsyncImageElement(val url: String?, val contentDescription: String?, val contentScale: ContentScale) : Modifier.Element

object LocationUpdateEvent {
    @JvmStatic
    fun asyncImage(url: String?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
        composer.startReplaceGroup(0x61737969)
        Layout(composer, BoxMeasurePolicy(Alignment.Center, false), modifier.then(AsyncImageElement(url, contentDescription, contentScale))) {}
        composer.endReplaceGroup()
    }
}
