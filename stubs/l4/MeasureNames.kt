// Stand-in: Compose UI's layout measuring types under the minified names the code uses (l4.z
// LayoutModifier, l4.o0 Measurable, l4.r0 MeasureScope, l4.q0 MeasureResult, l4.e1_2 Placeable,
// l4.d1 its PlacementScope: f = place, j = placeRelative); Compose is not served. The stand-in
// Compose measures and lays out nothing itself.
package l4

import androidx.compose.ui.unit.LayoutDirection

/** A modifier that measures its element: c measures; a, d, e, f are its intrinsic sizes. */
interface z : o3.p, androidx.compose.ui.Modifier.Element {
    /** minIntrinsicWidth(height). */
    fun a(scope: n4.n0, measurable: o0, size: Int): Int

    /** measure. */
    fun c(scope: r0, measurable: o0, constraints: Long): q0

    /** minIntrinsicHeight(width). */
    fun d(scope: n4.n0, measurable: o0, size: Int): Int

    /** maxIntrinsicWidth(height). */
    fun e(scope: n4.n0, measurable: o0, size: Int): Int

    /** maxIntrinsicHeight(width). */
    fun f(scope: n4.n0, measurable: o0, size: Int): Int

    /** all(predicate). */
    fun g(predicate: (Any?) -> Boolean): Boolean

    /** foldIn(initial, operation). */
    fun h(initial: Any?, operation: (Any?, Any?) -> Any?): Any?
}

/** A child to measure. */
interface o0 {
    fun minIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int

    /** maxIntrinsicWidth(height). */
    fun M(height: Int): Int
    fun maxIntrinsicHeight(width: Int): Int

    /** measure(constraints). */
    fun O(constraints: Long): e1_2
}

/** The scope of a measure: Z lays the element out at the size given, placing children in the block. */
interface r0 : n4.n0 {
    fun Z(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: Function1<d1, Any?>): q0
}

/** A measure's result. */
interface q0 {
    val width: Int
    val height: Int
}

/** A measured child: b its width, c its height; x, y where it was placed. */
open class e1_2(@JvmField val b: Int, @JvmField val c: Int) {
    @JvmField var x = 0
    @JvmField var y = 0

    open fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
    }
}

/** Where children are placed: the parent's width and layout direction. */
open class d1(@JvmField val parentWidth: Int, @JvmField val layoutDirection: LayoutDirection) {
    companion object {
        /** place: at (x, y). */
        @JvmStatic
        fun f(scope: d1, placeable: e1_2, x: Int, y: Int) = placeable.placeAt(x, y)

        /** placeRelative: at (x, y), mirrored in a right-to-left layout. */
        @JvmStatic
        fun j(scope: d1, placeable: e1_2, x: Int, y: Int) =
            if (scope.layoutDirection == LayoutDirection.Rtl) placeable.placeAt(scope.parentWidth - placeable.b - x, y)
            else placeable.placeAt(x, y)
    }
}
