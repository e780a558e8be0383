// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation), which the code
// calls by names that no served Compose artifact has. Modifiers keep what they were given (a
// click handler can be fired from the node that carries it); nothing is drawn.
package androidx.compose.foundation.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** A rectangle whose four corners are rounded, each by dp or by a percent of the shorter side. */
data class RoundedCornerShape(
    val topStart: Float,
    val topEnd: Float,
    val bottomEnd: Float,
    val bottomStart: Float,
    val inPercent: Boolean,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        fun px(v: Float) = if (inPercent) size.minDimension * v / 100f else v * density.density
        val rtl = layoutDirection == LayoutDirection.Rtl
        val tl = px(if (rtl) topEnd else topStart)
        val tr = px(if (rtl) topStart else topEnd)
        val br = px(if (rtl) bottomStart else bottomEnd)
        val bl = px(if (rtl) bottomEnd else bottomStart)
        return Outline.Rounded(
            RoundRect(0f, 0f, size.width, size.height, CornerRadius(tl), CornerRadius(tr), CornerRadius(br), CornerRadius(bl)),
        )
    }
}

fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size.value, size.value, size.value, size.value, false)

fun RoundedCornerShape(percent: Int): RoundedCornerShape =
    RoundedCornerShape(percent.toFloat(), percent.toFloat(), percent.toFloat(), percent.toFloat(), true)

fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)): RoundedCornerShape =
    RoundedCornerShape(topStart.value, topEnd.value, bottomEnd.value, bottomStart.value, false)

val CircleShape: RoundedCornerShape = RoundedCornerShape(50)
