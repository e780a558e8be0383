/*
 * Measures every child and returns a layout sized by a_2.h and a_2.g of the incoming constraints,
 * with placement done by ScrollOffsetLayout. The first child is measured with a 0 second argument
 * and flag 13; the others get a_2.g and flag 5.
 */
package app.ui.pulltorefresh

import k5.a_2
import k5.b_2

import app.state.value.Placeable
import app.state.value.o0
import app.state.value.p0
import app.state.value.MeasureResult
import app.state.value.r0


/**
 * 测量策略：首个子项与其余子项以不同约束测量，结果交给 [ScrollOffsetLayout] 放置。
 */
@Suppress("PackageDirectoryMismatch")
class ScrollMeasurePolicy(
    @JvmField val scrollState: FloatRange,
    @JvmField val flingFactor: Float,
    @JvmField val reverse: Boolean,
) : p0 {
    override fun b(measureScope: r0, measurables: List<o0>, constraints: Long): MeasureResult {
        val measurePlaceables = ArrayList<Placeable>(measurables.size)
        var i = 0
        for (measurable in measurables) {
            val nextIndex = i + 1
            // Placeables keep measurable order, which ScrollOffsetLayout relies on. It reads only
            // indexes 0 and 1, so at least two children are required, and any extra ones are
            // measured but never placed.
            measurePlaceables.add(
                if (i == 0) {
                    measurable.O(b_2.b(a_2.h(constraints), 0, 13))
                } else {
                    measurable.O(b_2.b(a_2.h(constraints), a_2.g(constraints), 5))
                },
            )
            i = nextIndex
        }
        val h = a_2.h(constraints)
        val g = a_2.g(constraints)
        return measureScope.Z(
            h,
            g,
            emptyMap<Any?, Any?>(),
            ScrollOffsetLayout(
                measurePlaceables,
                scrollState,
                flingFactor,
                reverse,
                constraints,
                measurables,
            ),
        )
    }
}
