// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation):
// RoundedCornerShape(size) under the readable name that the program's composables call.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    /** The same corner radius, in dp, on all four corners. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
