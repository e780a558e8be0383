/*
 * Measures the child once under constraints rebuilt with Integer.MAX_VALUE as the fifth argument,
 * then reports the child's full width and a height capped by k5.a_2.g(constraints). Placement runs
 * in the block handed to scope.Z. The other size queries delegate to hd.c_2, b combines through
 * m8.f.e, and g and h apply their function to this instance alone.
 */
package app.continuation

data class VerticalScrollLayoutModifier(
    val scrollerPosition: k2.f1_2,
    val cursorOffset: Int,
    val transformedText: d5.a0,
    val textLayoutResultProvider: () -> Any?
) : l4.z {

    override fun a(scope: n4.n0, measurable: l4.o0, size: Int): Int {
        return hd.c_2.c(this, scope, measurable, size)
    }

    override fun b(other: o3.p): o3.p {
        return m8.f.e(this, other)
    }

    override fun c(scope: l4.r0, measurable: l4.o0, constraints: Long): l4.q0 {
        // Unlike the horizontal variant, the rebuilt constraints are used on every measure, with
        // no check first.
        val placeable = measurable.O(
            k5.a_2.a(
                0, constraints,
                0, 0, Integer.MAX_VALUE, 7
            )
        )
        val height = placeable.c
        val heightConstraint = k5.a_2.g(constraints)
        // Example: a child 800 tall under a bound of 400 reports 400, and one 250 tall stays 250.
        val placeableHeight = Math.min(height, heightConstraint)
        val placeableWidth = placeable.b
        return scope.Z(
            placeableWidth, placeableHeight, emptyMap(),
            androidx.compose.runtime.r1_2(this, placeable, placeableHeight, 4)
        )
    }

    override fun d(scope: n4.n0, measurable: l4.o0, size: Int): Int {
        return hd.c_2.f(this, scope, measurable, size)
    }

    override fun e(scope: n4.n0, measurable: l4.o0, size: Int): Int {
        return hd.c_2.a(this, scope, measurable, size)
    }

    override fun f(scope: n4.n0, measurable: l4.o0, size: Int): Int {
        return hd.c_2.h(this, scope, measurable, size)
    }

    override fun g(predicate: (Any?) -> Boolean): Boolean {
        return predicate(this)
    }

    override fun h(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        return operation(initial, this)
    }
}
