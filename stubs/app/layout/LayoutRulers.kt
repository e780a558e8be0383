// Stand-in for Jetpack Compose UI's alignment-line keys, window-insets rulers and measure
// receivers (not served) under the names the program's callbacks give them. Nothing is measured:
// the rulers take the inset values handed in.
package app.layout

import android.graphics.Rect
import app.measure.Measurement
import app.nodes.RulerScope

/** An alignment line: two values met for it merge by [merger] (e.g. the first baseline takes the smaller). */
class LineKey(@JvmField val name: String, private val merger: (Int, Int) -> Int) {
    fun merge(first: Int, second: Int): Int = merger(first, second)

    override fun toString(): String = "LineKey($name)"

    companion object {
        const val UNSET: Int = Int.MIN_VALUE
    }
}

/** Four rulers, one per side. */
class RulerGroup(@JvmField val name: String) {
    private val left = Any()
    private val top = Any()
    private val right = Any()
    private val bottom = Any()

    fun left(): Any = left
    fun top(): Any = top
    fun right(): Any = right
    fun bottom(): Any = bottom

    override fun toString(): String = "RulerGroup($name)"
}

/** One kind of insets: the rulers of its current value and of its largest value. */
class RulerPair(@JvmField val name: String) {
    @JvmField val current = RulerGroup(name)
    @JvmField val maximum = RulerGroup("$name.maximum")
}

/** One kind of insets' values (rects of inset sizes), and its animation's source/target rulers. */
class InsetValues(@JvmField val animating: Any) {
    @JvmField var currentInsets = Rect()
    @JvmField var maximumInsets = Rect()
    @JvmField var sourceInsets = Rect()
    @JvmField var targetInsets = Rect()
    @JvmField val sourceRuler = RulerGroup("source")
    @JvmField val targetRuler = RulerGroup("target")
}

object InsetRulers {
    @JvmField val all: List<RulerPair> = listOf(
        RulerPair("statusBars"), RulerPair("navigationBars"), RulerPair("captionBar"), RulerPair("ime"),
        RulerPair("systemGestures"), RulerPair("tappableElement"), RulerPair("displayCutout"),
    )

    /** Ruler pair by name. */
    @JvmField val defaults: Map<String, RulerPair> = all.associateBy { it.name }

    /** Provides [group]'s rulers for a node of [width] x [height]: each side [insets] in from the edge. */
    @JvmStatic
    fun provide(scope: RulerScope, group: RulerGroup, insets: Rect, width: Int, height: Int) {
        scope.provide(group.left(), insets.left)
        scope.provide(group.top(), insets.top)
        scope.provide(group.right(), width - insets.right)
        scope.provide(group.bottom(), height - insets.bottom)
    }
}

/** Takes the measurements handed to it (the latest is kept). */
class MeasureReceiver {
    @JvmField var last: Measurement? = null

    fun accept(value: Measurement) {
        last = value
    }
}
