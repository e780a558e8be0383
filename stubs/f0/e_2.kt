// Stand-in for Compose foundation's shapes (see stubs/androidx/compose/foundation/shape):
// RoundedCornerShape(size in dp) under the minified name f0.e_2.a that the code calls.
package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    @JvmStatic
    fun a(size: Int): RoundedCornerShape = a(size.toFloat())
}
