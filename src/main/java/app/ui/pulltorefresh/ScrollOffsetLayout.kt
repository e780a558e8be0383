/*
 * Places the first placeable at the rounded offset, then the second at that offset plus the
 * first's c value. In between, it recomputes the state's minimum offset from density, dragOffset
 * and that same c.
 */
package app.ui.pulltorefresh

import androidx.compose.runtime.t2_2

import k5.a_2

import kotlin.math.roundToInt

import app.state.value.PlacementScope
import app.state.value.Placeable

/**
 * 放置阶段：头部按当前偏移放置，正文紧接在头部下方；同时按头部高度更新最小偏移。
 */
@Suppress("PackageDirectoryMismatch")
class ScrollOffsetLayout(
    @JvmField val placeables: ArrayList<*>,
    @JvmField val scrollState: FloatRange,
    @JvmField val dragOffset: Float,
    @JvmField val reverse: Boolean,
    @JvmField val constraints: Long,
    @JvmField val measurables: List<*>,
) : (Any?) -> Any? {
    /**
     * Any argument that is not a PlacementScope throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = invoke(p1 as PlacementScope)

    fun invoke(layoutScope: PlacementScope) {
        val header = placeables.get(0) as Placeable
        val headerHeight = header.c
        scrollState.offset()
        PlacementScope.f(layoutScope, header, 0, scrollState.offset().roundToInt())
        val height: Float = -(header.c.toFloat())
        var coerceAtMost: Float = layoutScope.density * dragOffset + height
        // Example: density 2, dragOffset 40, c 300 and reverse true give 80 - 300 = -220; c 50
        // gives 30, which is capped to 0.
        if (!reverse) {
            coerceAtMost += a_2.g(constraints).toFloat()
        }
        // 最小偏移不超过 0
        val minOffset = if (coerceAtMost > 0f) 0f else coerceAtMost
        (scrollState.minOffsetState as t2_2).setValue(minOffset)
        scrollState.offset()
        layoutScope.density
        // This offset is read after the new minimum is stored, while the first placeable's offset
        // was read before.
        PlacementScope.f(
            layoutScope,
            placeables.get(1) as Placeable,
            0,
            scrollState.offset().roundToInt() + header.c,
        )
    }
}
