/*
 * One lambda class serves two call shapes, chosen by j. The Alignment constructor stores j = 0,
 * and invoke then calls i.a. The d1 constructor stores j = 1, and invoke then calls v.a. Fields n,
 * p, q and o hold different types in each shape and are cast back in invoke. Each constructor's
 * slot order must therefore match the casts in its branch.
 */
package app.diag2

import androidx.compose.ui.Alignment
import kotlin.jvm.internal.Lambda
import v1.d1

class d_2 private constructor(
	@JvmField val j: Int,
	@JvmField val n: Any?,
	@JvmField val l: o3.p,
	@JvmField val k_2: (Any?) -> Any?,
	@JvmField val p: Any?,
	@JvmField val q: Any?,
	@JvmField val o: Any?,
	@JvmField val m: i3.h,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

	/**
	 * Shape 0 puts d in p, s in q and l2 in o.
	 */
	constructor(
		o1: Any?,
		p1: o3.p,
		l1: (Any?) -> Any?,
		d: Alignment,
		s: String?,
		l2: (Any?) -> Any?,
		h1: i3.h,
		i1: Int,
	) : this(0, o1, p1, l1, d, s, l2, h1)

	/**
	 * Shape 1 puts s in p, p2 in q and r in o, which is a different order from shape 0.
	 */
	constructor(
		d2: d1<*>,
		l1: (Any?) -> Any?,
		p1: o3.p,
		r: r0,
		s: s0,
		p2: (Any?, Any?) -> Any?,
		h1: i3.h,
		i1: Int,
	) : this(1, d2, p1, l1, s, p2, r, h1)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(o1: Any?, o2: Any?): Any? {
		// Only j == 0 takes the i.a branch; every other j is treated as shape 1.
		when (j) {
			0 -> {
				val u2 = o1 as androidx.compose.runtime.u
				(o2 as Number).toInt()
				val p1 = p as Alignment
				val q = this.q as String?
				val o4 = o as (Any?) -> Any?
				val i1 = androidx.compose.runtime.k.J(1573249)
				i.a(this.n, l, k_2, p1, q, o4, m, u2, i1)
				return Unit
			}
			else -> {
				val u2 = o1 as androidx.compose.runtime.u
				(o2 as Number).toInt()
				val n = this.n as d1<*>
				val o4 = o as r0
				val p1 = p as s0
				val q = this.q as (Any?, Any?) -> Any?
				val i1 = androidx.compose.runtime.k.J(12582913)
				v.a(n, k_2, l, o4, p1, q, m, u2, i1)
				return Unit
			}
		}
	}
}
