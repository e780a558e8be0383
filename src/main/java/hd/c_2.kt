package hd

import ui.brush.BrushStyle
import ui.brush.o

object c_2 {
    /** A layout modifier's default minIntrinsicWidth (l4.z.a). */
    @JvmStatic
    fun c(modifier: l4.z, scope: n4.n0, measurable: l4.o0, height: Int): Int = LayoutModifierIntrinsics.minWidth(modifier, scope, measurable, height)

    /** A layout modifier's default minIntrinsicHeight (l4.z.d). */
    @JvmStatic
    fun f(modifier: l4.z, scope: n4.n0, measurable: l4.o0, width: Int): Int = LayoutModifierIntrinsics.minHeight(modifier, scope, measurable, width)

    /** A layout modifier's default maxIntrinsicWidth (l4.z.e). */
    @JvmStatic
    fun a(modifier: l4.z, scope: n4.n0, measurable: l4.o0, height: Int): Int = LayoutModifierIntrinsics.maxWidth(modifier, scope, measurable, height)

    /** A layout modifier's default maxIntrinsicHeight (l4.z.f). */
    @JvmStatic
    fun h(modifier: l4.z, scope: n4.n0, measurable: l4.o0, width: Int): Int = LayoutModifierIntrinsics.maxHeight(modifier, scope, measurable, width)

    /**
     * Merges [other] into [style] (BrushStyle.d): when both are brush styles, other's brush is kept
     * and its alpha, unless NaN, where style's alpha is used; a brush style on one side only wins;
     * otherwise other unless it is unspecified, then style.
     */
    @JvmStatic
    fun e(style: o, other: o): o = when {
        other is BrushStyle && style is BrushStyle ->
            BrushStyle(other.value, if (other.alpha.isNaN()) style.alpha else other.alpha)
        other is BrushStyle -> other
        style is BrushStyle -> style
        else -> other.c { style }
    }
}

/**
 * A layout modifier's intrinsic sizes when it does not give its own (LayoutModifier's defaults):
 * the modifier measures, under constraints fixing the other side at [size], a stand-in of the child
 * whose size along the asked side is the child's matching intrinsic; the result's size is the answer.
 */
object LayoutModifierIntrinsics {
    private class Scope(val scope: n4.n0) : l4.r0 {
        override val layoutDirection get() = scope.layoutDirection

        override fun Z(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: Function1<l4.d1, Any?>): l4.q0 =
            object : l4.q0 {
                override val width = width
                override val height = height
            }
    }

    /** The child as the intrinsic pass sees it: [max] picks max over min, [width] the side asked. */
    private class Child(val measurable: l4.o0, val max: Boolean, val width: Boolean) : l4.o0 by measurable {
        override fun O(constraints: Long): l4.e1_2 = if (width) {
            val height = k5.a_2.g(constraints)
            l4.e1_2(if (max) measurable.M(height) else measurable.minIntrinsicWidth(height), height)
        } else {
            val width = k5.a_2.h(constraints)
            l4.e1_2(width, if (max) measurable.maxIntrinsicHeight(width) else measurable.minIntrinsicHeight(width))
        }
    }

    private fun widthFor(modifier: l4.z, scope: n4.n0, measurable: l4.o0, height: Int, max: Boolean): Int =
        modifier.c(Scope(scope), Child(measurable, max, true), k5.a_2.pack(0, k5.a_2.INFINITY, 0, height)).width

    private fun heightFor(modifier: l4.z, scope: n4.n0, measurable: l4.o0, width: Int, max: Boolean): Int =
        modifier.c(Scope(scope), Child(measurable, max, false), k5.a_2.pack(0, width, 0, k5.a_2.INFINITY)).height

    fun minWidth(modifier: l4.z, scope: n4.n0, measurable: l4.o0, height: Int) = widthFor(modifier, scope, measurable, height, false)
    fun minHeight(modifier: l4.z, scope: n4.n0, measurable: l4.o0, width: Int) = heightFor(modifier, scope, measurable, width, false)
    fun maxWidth(modifier: l4.z, scope: n4.n0, measurable: l4.o0, height: Int) = widthFor(modifier, scope, measurable, height, true)
    fun maxHeight(modifier: l4.z, scope: n4.n0, measurable: l4.o0, width: Int) = heightFor(modifier, scope, measurable, width, true)
}
