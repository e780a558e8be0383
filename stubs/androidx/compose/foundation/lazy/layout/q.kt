// Stand-in: Jetpack Compose's LazyLayoutBeyondBoundsModifierNode under the minified name q (p the
// layout's beyond-bounds state, q its beyond-bounds info, r its orientation), with the one member the
// code calls: z0 tells whether the layout has items beyond an interval in a direction. Compose is not
// served; this stand-in lays nothing out, so the layout direction is left to right and the layout is
// not reversed. Directions are Compose's BeyondBoundsLayout.LayoutDirection values: 1 Before, 2 After,
// 3 Left, 4 Right, 5 Above, 6 Below.
package androidx.compose.foundation.lazy.layout

import z1.f1_2

class q {
    @JvmField
    var p: r? = null

    @JvmField
    var q: Any? = null

    @JvmField
    var r: f1_2? = null

    private val reverseLayout = false

    fun z0(interval: j, direction: Int): Boolean {
        if (isOppositeToOrientation(direction)) return false
        val itemCount = p?.getItemCount() ?: 0
        return if (isForward(direction)) interval.end < itemCount - 1 else interval.start > 0
    }

    private fun isForward(direction: Int): Boolean = when (direction) {
        1 -> false
        2 -> true
        5 -> reverseLayout
        6 -> !reverseLayout
        3 -> reverseLayout
        4 -> !reverseLayout
        else -> unsupported()
    }

    private fun isOppositeToOrientation(direction: Int): Boolean = when (direction) {
        5, 6 -> r == f1_2.Horizontal
        3, 4 -> r == f1_2.Vertical
        1, 2 -> false
        else -> unsupported()
    }

    private fun unsupported(): Nothing =
        throw IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction")
}
