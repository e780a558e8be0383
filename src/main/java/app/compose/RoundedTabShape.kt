/*
 * Builds a Compose Shape outline: a rounded rectangle with a triangular tab on one edge, where the
 * body side under the tab is pulled in by tabOffset so the tab fills that strip. createOutline
 * turns the Dp values into pixels with the given density, caps the corner radius, then traces one
 * closed path clockwise from straight lines and quarter-circle arcTo calls. The tab's tip comes
 * from beginTip or computeArc and is either a sharp point or a rounded arc. Layout direction is
 * not read.
 */
package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

/** Rounded rectangle with a triangular tab on one edge; [tabDepth] is the rounding radius of the tab's tip. */
class RoundedTabShape(
    val cornerRadius: Dp,
    val tabOffset: Dp,
    val tabWidth: Dp,
    val tabDepth: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val edge = TabEdge.BOTTOM
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val w = size.width
        val h = size.height
        // Caps the corner radius at a quarter of the smaller side: at 200×80 px with a 30 px
        // radius, maxCorner is 20 and cornerPx becomes 20.
        val maxCorner = min(w, h) / 4f
        val cornerPx = minOf(cornerRadiusPx, maxCorner)

        val tabOffsetPx = with(density) { tabOffset.toPx() }
        val tabW = with(density) { tabWidth.toPx() }
        val tabH = with(density) { tabDepth.toPx() }
        // The tab base is tabW wide and centred on its edge, so each base point lies halfW from
        // the midpoint.
        val halfW = tabW / 2f

        val path = Path()

        when (edge) {
            // For TOP the tip is at the top centre and the body top at y = tabOffsetPx, so the top
            // corner arcs and the left side start from that line rather than from 0.
            TabEdge.TOP -> {
                val tabMidX = w / 2f
                val left = tabMidX - halfW
                val right = tabMidX + halfW
                // beginTip comes before any other path command, taking the tip, then the left and
                // right base points; the path then carries on from the right base point.
                beginTip(
                    path,
                    Offset(tabMidX, 0f),
                    Offset(left, tabOffsetPx),
                    Offset(right, tabOffsetPx),
                    tabH,
                )
                path.apply {
                    lineTo(right, tabOffsetPx)
                    lineTo(w - cornerPx, tabOffsetPx)
                    // Each corner is a 90° arc in a d×d box, d being twice cornerPx; with
                    // forceMoveTo false arcTo joins from the current point, which the lineTo
                    // before it has already put at the arc's start.
                    val d = 2f * cornerPx
                    arcTo(
                        Rect(Offset(w - d, tabOffsetPx), Size(d, d)),
                        -90f,
                        90f,
                        false,
                    )
                    lineTo(w, h - cornerPx)
                    arcTo(
                        Rect(Offset(w - d, h - d), Size(d, d)),
                        0f,
                        90f,
                        false,
                    )
                    lineTo(cornerPx, h)
                    arcTo(
                        Rect(Offset(0f, h - d), Size(d, d)),
                        90f,
                        90f,
                        false,
                    )
                    lineTo(0f, cornerPx + tabOffsetPx)
                    arcTo(
                        Rect(Offset(0f, tabOffsetPx), Size(d, d)),
                        180f,
                        90f,
                        false,
                    )
                    lineTo(left, tabOffsetPx)
                    close()
                }
            }
            // Example at 200×100 px, tabOffset 12, tabWidth 24, corner 8: bodyBottom is 88, the
            // base runs from x 112 to 88, the tip is (100, 100) and the corners use 16 px boxes.
            TabEdge.BOTTOM -> {
                val bodyBottom = h - tabOffsetPx
                val tabMidX = w / 2f
                path.apply {
                    // Starts where the top-left corner ends and goes clockwise: top edge, right
                    // side, bottom-right corner, the tab, bottom-left corner, left side.
                    moveTo(cornerPx, 0f)
                    lineTo(w - cornerPx, 0f)
                    val d = 2f * cornerPx
                    arcTo(
                        Rect(Offset(w - d, 0f), Size(d, d)),
                        -90f,
                        90f,
                        false,
                    )
                    lineTo(w, bodyBottom - cornerPx)
                    arcTo(
                        Rect(Offset(w - d, bodyBottom - d), Size(d, d)),
                        0f,
                        90f,
                        false,
                    )
                    val right = tabMidX + halfW
                    lineTo(right, bodyBottom)
                    val tip = Offset(tabMidX, h)
                    val left = tabMidX - halfW
                    // The base point the path arrives from, right, is passed before left; a null
                    // result gives a sharp tip reached by one line, otherwise the path runs to the
                    // arc's start and sweeps its arc.
                    computeArc(
                        tip,
                        Offset(right, bodyBottom),
                        Offset(left, bodyBottom),
                        tabH,
                    ).let {
                        if (it == null) {
                            lineTo(tip.x, tip.y)
                        } else {
                            lineTo(it.from.x, it.from.y)
                            arcTo(it.rect, it.startAngle, it.sweep, false)
                        }
                    }
                    // Pointed or rounded, the tip is left by a straight line to the left base
                    // point, then along the body bottom to the bottom-left corner.
                    lineTo(left, bodyBottom)
                    lineTo(cornerPx, bodyBottom)
                    arcTo(
                        Rect(Offset(0f, bodyBottom - d), Size(d, d)),
                        90f,
                        90f,
                        false,
                    )
                    lineTo(0f, cornerPx)
                    arcTo(
                        Rect(Offset(0f, 0f), Size(d, d)),
                        180f,
                        90f,
                        false,
                    )
                    close()
                }
            }
            // For LEFT the body's left side is at x = tabOffsetPx and the tip mid-height at x = 0;
            // the path leaves from the upper base point, goes up and round clockwise, and closes
            // at the lower one.
            TabEdge.LEFT -> {
                val tabMidY = h / 2f
                val lower = tabMidY + halfW
                val upper = tabMidY - halfW
                beginTip(
                    path,
                    Offset(0f, tabMidY),
                    Offset(tabOffsetPx, lower),
                    Offset(tabOffsetPx, upper),
                    tabH,
                )
                path.apply {
                    lineTo(tabOffsetPx, upper)
                    lineTo(tabOffsetPx, cornerPx)
                    val d = 2f * cornerPx
                    arcTo(
                        Rect(Offset(tabOffsetPx, 0f), Size(d, d)),
                        180f,
                        90f,
                        false,
                    )
                    lineTo(w - cornerPx, 0f)
                    arcTo(
                        Rect(Offset(w - d, 0f), Size(d, d)),
                        -90f,
                        90f,
                        false,
                    )
                    lineTo(w, h - cornerPx)
                    arcTo(
                        Rect(Offset(w - d, h - d), Size(d, d)),
                        0f,
                        90f,
                        false,
                    )
                    lineTo(cornerPx + tabOffsetPx, h)
                    arcTo(
                        Rect(Offset(tabOffsetPx, h - d), Size(d, d)),
                        90f,
                        90f,
                        false,
                    )
                    lineTo(tabOffsetPx, lower)
                    close()
                }
            }
            // For RIGHT the body ends at bodyRight = w - tabOffsetPx with the tip mid-height at x
            // = w; the trace runs down from the lower base point, round the bottom, left and top,
            // and ends at the upper one.
            TabEdge.RIGHT -> {
                val tabMidY = h / 2f
                val bodyRight = w - tabOffsetPx
                val upper = tabMidY - halfW
                val lower = tabMidY + halfW
                beginTip(
                    path,
                    Offset(w, tabMidY),
                    Offset(bodyRight, upper),
                    Offset(bodyRight, lower),
                    tabH,
                )
                path.apply {
                    lineTo(bodyRight, lower)
                    lineTo(bodyRight, h - cornerPx)
                    val d = 2f * cornerPx
                    arcTo(
                        Rect(Offset(bodyRight - d, h - d), Size(d, d)),
                        0f,
                        90f,
                        false,
                    )
                    lineTo(cornerPx, h)
                    arcTo(
                        Rect(Offset(0f, h - d), Size(d, d)),
                        90f,
                        90f,
                        false,
                    )
                    lineTo(0f, cornerPx)
                    arcTo(
                        Rect(Offset(0f, 0f), Size(d, d)),
                        180f,
                        90f,
                        false,
                    )
                    lineTo(bodyRight - cornerPx, 0f)
                    arcTo(
                        Rect(Offset(bodyRight - d, 0f), Size(d, d)),
                        -90f,
                        90f,
                        false,
                    )
                    lineTo(bodyRight, upper)
                    close()
                }
            }
        }
        // Outline.Generic wraps the path as traced, with no rectangle or rounded-rectangle form.
        return Outline.Generic(path)
    }

}
