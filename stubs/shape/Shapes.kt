// Stand-in for Jetpack Compose foundation shapes (see stubs/androidx/compose; Compose is not served)
// under the readable names app.theme.DefaultSizes uses: PercentSize is a corner size in percent of
// the shorter side, SizeSpec a shape with four rounded corners, SizeFactory builds them. Each
// SizeSpec hands its outline on to the stand-in's RoundedCornerShape.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A corner size in percent of the shape's shorter side. */
class PercentSize(@JvmField val percent: Int)

/** A rectangle with four rounded corners. */
class SizeSpec(@JvmField val shape: RoundedCornerShape) : Shape by shape {
    constructor(topStart: PercentSize, topEnd: PercentSize, bottomEnd: PercentSize, bottomStart: PercentSize) : this(
        RoundedCornerShape(
            topStart.percent.toFloat(), topEnd.percent.toFloat(), bottomEnd.percent.toFloat(), bottomStart.percent.toFloat(), true,
        ),
    )
}

object SizeFactory {
    /** Every corner at 50 percent: a circle or a pill. */
    @JvmField
    val CIRCLE: SizeSpec = SizeSpec(CircleShape)

    /** Every corner rounded by [dp]. */
    @JvmStatic
    fun of(dp: Float): SizeSpec = SizeSpec(RoundedCornerShape(Dp(dp)))
}
