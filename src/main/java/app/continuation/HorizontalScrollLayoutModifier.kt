/*
 * Supplies the measure and placement steps of a layout modifier built from a scroller position,
 * cursor offset, transformed text and layout result provider. Step c may relax the child's
 * constraints, measures the child once, and reports a width capped by k5.a_2.h(constraints) along
 * with the child's full height. Placement runs later, in the block handed to scope.Z. The other
 * size queries delegate to hd.c_2, b combines through m8.f.e, and g and h act on this instance
 * only.
 */
package app.continuation

data class HorizontalScrollLayoutModifier(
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
        var childConstraints = constraints
        // When M at g(constraints) is at least h(constraints), the child is measured with
        // constraints rebuilt with Integer.MAX_VALUE as the third argument. Otherwise the incoming
        // constraints are used unchanged.
        if (measurable.M(k5.a_2.g(constraints)) >= k5.a_2.h(constraints)) {
            childConstraints = k5.a_2.a(
                0, constraints, Integer.MAX_VALUE,
                0, 0, 13
            )
        }
        val placeable = measurable.O(childConstraints)
        val width = placeable.b
        val widthConstraint = k5.a_2.h(constraints)
        // Example: a child 500 wide under a bound of 300 is reported as 300 wide, and a child 200
        // wide stays 200.
        val placeableWidth = Math.min(width, widthConstraint)
        val placeableHeight = placeable.c
        return scope.Z(
            placeableWidth, placeableHeight, emptyMap(),
            androidx.compose.runtime.g0(this, scope, placeable, placeableWidth, 2)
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

    /**
     * g and h treat the modifier as a chain of one element: this instance.
     */
    override fun g(predicate: (Any?) -> Boolean): Boolean {
        return predicate(this)
    }

    override fun h(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        return operation(initial, this)
    }
}
