package app.compose.tab

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The arc that rounds a tab's tip: the path runs straight to [from], then along the circle inside
 * [rect] from [startAngle] through [sweep] degrees (0 pointing right, positive clockwise).
 */
class TipArc(val from: Offset, val rect: Rect, val startAngle: Float, val sweep: Float)

/**
 * Fits an arc of at most [radius] into the corner at [tip] between [previous] and [next]; null when
 * the corner is too short or degenerate, which leaves the tip sharp. The fit is the one the
 * program's player outline uses (PlayerComposables.computeArc), with this shape's result type.
 */
fun computeArc(tip: Offset, previous: Offset, next: Offset, radius: Float): TipArc? {
    val toPrevious = previous - tip
    val toNext = next - tip
    val previousLength = toPrevious.getDistance()
    val nextLength = toNext.getDistance()
    // Legs shorter than half a pixel cannot be normalised safely.
    if (previousLength < 0.5f || nextLength < 0.5f) return null
    val previousDir = toPrevious / previousLength
    val nextDir = toNext / nextLength
    val bisector = previousDir + nextDir
    val bisectorLength = bisector.getDistance()
    // Legs pointing in opposite directions make a straight line, which has no arc.
    if (bisectorLength < 0.5f) return null
    val bisectorDir = bisector / bisectorLength
    // Sine of half the corner angle; near-parallel legs would blow up the divisions below.
    val sinHalf = abs(previousDir.x * bisectorDir.y - previousDir.y * bisectorDir.x)
    if (sinHalf < 0.01f) return null
    // The radius is capped at the distance from the tip to the midpoint of its neighbours times
    // sinHalf, so the arc fits inside both legs.
    val clampedRadius = radius.coerceIn(0f, ((previous + next) / 2f - tip).getDistance() * sinHalf)
    if (clampedRadius < 0.5f) return null
    val tangentDistance = sqrt(1f - sinHalf * sinHalf) * clampedRadius / sinHalf
    val arcStart = tip + previousDir * tangentDistance
    val arcEnd = tip + nextDir * tangentDistance
    val center = tip + bisectorDir * (clampedRadius / sinHalf)
    fun angleOf(point: Offset): Float =
        (atan2(point.y - center.y, point.x - center.x) * 180f / PI.toFloat() % 360f + 360f) % 360f
    val startAngle = angleOf(arcStart)
    val endAngle = angleOf(arcEnd)
    val tipAngle = angleOf(tip)
    val sweep = (endAngle - startAngle + 360f) % 360f
    // Sweep in the direction that passes the tip's side of the circle.
    val sweepAngle = if ((tipAngle - startAngle + 360f) % 360f <= sweep) sweep else sweep - 360f
    return TipArc(
        arcStart,
        Rect(center.x - clampedRadius, center.y - clampedRadius, center.x + clampedRadius, center.y + clampedRadius),
        startAngle,
        sweepAngle,
    )
}

/**
 * Starts [path] at [first] (one base point of the tab) and draws to the tab's [tip], rounded with
 * [radius] towards [second] (the other base point), where the caller's next line goes.
 */
fun beginTip(path: Path, tip: Offset, first: Offset, second: Offset, radius: Float) {
    path.moveTo(first.x, first.y)
    val arc = computeArc(tip, first, second, radius)
    if (arc == null) {
        path.lineTo(tip.x, tip.y)
    } else {
        path.lineTo(arc.from.x, arc.from.y)
        path.arcTo(arc.rect, arc.startAngle, arc.sweep, false)
    }
}
