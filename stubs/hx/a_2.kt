// Stand-in for Jetpack Compose UI's painterResource under the minified name hx.a_2.L (Compose is not
// served): the painter of a drawable resource, from the stand-in's painterResource.
package hx

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object a_2 {
    @JvmStatic
    fun L(id: Int, changed: Int, composer: Composer): Painter = painterResource(id)
}
