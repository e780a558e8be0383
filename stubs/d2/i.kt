// Stand-in: Compose foundation's Arrangement under the minified name d2.i that the code's rows call
// (g = spacedBy(space dp)); hands on to the stand-in's Arrangement (stubs/androidx/compose).
package d2

import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.e_2

object i {
    /** spacedBy([space] dp). */
    @JvmStatic
    fun g(space: Int): `Arrangement$SpacedAligned` = e_2.g(space.toFloat())
}
