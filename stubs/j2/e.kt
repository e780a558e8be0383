// Stand-in: Compose foundation's RoundedCornerShape factory under the minified name j2.e (a: every
// corner rounded by the given dp); hands on to the stubs' RoundedCornerShape. Compose is not served.
package j2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e {
    @JvmStatic
    fun a(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}
