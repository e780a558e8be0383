// Stand-in names: Compose's LayoutCoordinatesKt under the minified name l4.b0 (f = boundsInWindow(clipBounds),
// l = onGloballyPositioned, n = a node's layout observation) that the code calls; Compose is not
// served. Hands on to the stubs' LayoutCoordinates, which keeps its own bounds.
package l4

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

object b0 {
    /** The element's bounds in the window; the stand-in's coordinates are already clipped. */
    @JvmStatic
    fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow()

    /** Modifier.onGloballyPositioned: [onPositioned] gets the element's coordinates after each layout. */
    @JvmStatic
    fun l(modifier: androidx.compose.ui.Modifier, onPositioned: (Any?) -> Any?): o3.p =
        o3.p.of(modifier.onGloballyPositioned { onPositioned(it) })

    /** Starts observing the layouts of [node] (registerOnLayoutRectChanged): [onLayout] runs after each. */
    @JvmStatic
    fun n(node: Any?, onLayout: (Any?) -> Any?): LayoutObservation = LayoutObservation(node, onLayout)

    /** Modifier.layout: [measure] (measure scope, measurable, packed constraints) -> MeasureResult lays the element out. */
    @JvmStatic
    fun j(modifier: androidx.compose.ui.Modifier, measure: (Any?, Any?, Any?) -> Any?): o3.p =
        o3.p.of(modifier.then(LayoutElement(measure)))
}

/**
 * A node's layout observation (registerOnLayoutRectChanged): [onLayout] runs with the node after each of its layouts.
 * The stand-in lays nothing out, so no layout is reported.
 */
class LayoutObservation(@JvmField val node: Any?, @JvmField val onLayout: (Any?) -> Any?)

/** The element Modifier.layout adds: its measure block. */
class LayoutElement(measure: (Any?, Any?, Any?) -> Any?) : androidx.compose.ui.Modifier.Element

/** Crossfade's transitionSpec lambda under the minified name l4.y: kind 2 answers its animation spec for any
 * segment. */
class y(private val animationSpec: FiniteAnimationSpec<Any?>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        2 -> animationSpec
        else -> throw IllegalStateException("l4.y kind $kind")
    }
}
