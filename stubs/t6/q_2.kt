// Stand-in for Coil's AsyncImage (io.coil-kt:coil-compose) under the minified name t6.q_2.a that the
// code calls: the image URL, its description, modifier and scale, then composer and changed flags.
// It hands on to imageload.LocationUpdateEvent.asyncImage; nothing is fetched or drawn.
package t6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import imageload.LocationUpdateEvent

object q_2 {
    @JvmStatic
    fun a(url: String?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
        LocationUpdateEvent.asyncImage(url, contentDescription, modifier, contentScale, composer, changed)
    }
}
