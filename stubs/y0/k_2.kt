// Stand-in for a Compose Material3 composable under its minified name y0.k_2.a: a progress
// indicator drawn from a FloatProducer and a packed colour. The stand-in Compose measures and
// draws nothing, so it reads the current progress and emits no node.
package y0

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer

object k_2 {
    @JvmStatic
    fun a(progress: FloatProducer, color: Long, composer: Composer, changed: Int) {
        progress.invoke()
    }
}
