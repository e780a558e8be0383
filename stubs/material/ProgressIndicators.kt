// Stand-in name: Jetpack Compose Material 3's CircularProgressIndicator(modifier, color, strokeWidth,
// trackColor, strokeCap, gapSize) under the name material.ProgressIndicators that the tools page's
// loading view calls; hands on to the stand-in's CircularProgressIndicator.
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object ProgressIndicators {
    /** A set bit of [defaults] takes that argument's default: 1 modifier, 2 color, 4 stroke width (4dp). */
    @JvmStatic
    fun circular(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = CircularProgressIndicator(
        if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        if (defaults and 2 != 0) Color.Unspecified else Color(color.toULong()),
        if (defaults and 4 != 0) Dp(4f) else Dp(strokeWidth),
    )
}
