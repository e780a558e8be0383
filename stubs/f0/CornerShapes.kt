// Stand-in for Compose foundation's shapes (see stubs/androidx/compose/foundation/shape):
// RoundedCornerShape(size in dp) under the name f0.CornerShapes.rounded that app.grid.DialogHost calls.
package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object CornerShapes {
    @JvmStatic
    fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}
