package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

// computeArc (PlayerComposables) hands its arc back as an Outline2: the packed start point, the
// circle's rect, the start angle and the sweep. RoundedTabShape reads them under these names.

/** Where the straight edge ends and the arc begins. */
val Outline2.from: Offset get() = Offset(color)

/** The rect of the circle the arc runs on. */
val Outline2.rect: Rect get() = brush

/** The arc's start angle in degrees (0 pointing right, positive clockwise). */
val Outline2.startAngle: Float get() = width

/** The arc's sweep in degrees. */
val Outline2.sweep: Float get() = alpha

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
