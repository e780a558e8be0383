/*
 * Lambda that either runs its group or skips it through R, depending on what u2.O returns for the
 * flags in o2. When it runs, it works out two floats, each 1 when a value taken from j equals l
 * and 0 otherwise. It passes them, with a spec produced by y1, to g1_2.c. It then sets up a node
 * through the n4.f setters and calls m_2 with l inside it. Intermediate objects are kept in
 * composer slots through L and h0. They are rebuilt only when u2.f(j1) reports a change or the
 * slot still holds the marker o.a.
 */
package app.diag2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.c3_2
import kotlin.jvm.internal.Lambda
import v1.d1
import v1.g1_2

class b0(
	@JvmField val j: d1<*>,
	@JvmField val k_2: FiniteAnimationSpec<Any?>,
	@JvmField val l: Any?,
	@JvmField val m_2: i3.h,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
	override fun invoke(o1: Any?, o2: Any?): Any? {
		val u2 = o1 as androidx.compose.runtime.u
		val intValue = (o2 as Number).toInt()
		val integer = 0
		// The first argument is bit 0 of o2, and the second is whether the low two bits are not 2.
		// For example, o2 = 2 passes (0, false).
		if (u2.O(intValue and 1, (intValue and 3) != 2)) {
			val y1 = l4.y(k_2, 2)
			val j = v1.c_2.j
			val j1 = this.j
			val g1 = j1.g()
			val a = androidx.compose.runtime.o.a
			var o4: Any?
			if (!g1) {
				u2.W(1666573488)
				val f1 = u2.f(j1)
				o4 = u2.L()
				if (f1 || o4 === a) {
					val f2 = m3.o.f()
					val l1 = if (f2 != null) f2.e() else null
					val f3 = m3.o.k(f2)
					try {
						o4 = j1.c()
					} finally {
						m3.o.o(f2, f3, l1)
					}
					u2.h0(o4)
				}
				u2.p(false)
			} else {
				// When g1 is true, c() is read afresh every time. The empty W/p pair keeps both
				// branches opening and closing one group.
				u2.W(1666827533)
				u2.p(false)
				o4 = j1.c()
			}
			u2.W(1378811975)
			val l1 = l
			val c = o4 == l1
			val f1 = 0.0f
			// f3 is 1.0 if the value read from j1 equals l, else 0.0.
			val f2 = if (c) 1.0f else 0.0f
			u2.p(false)
			val f3: Float = f2
			val f4 = u2.f(j1)
			var o5 = u2.L()
			if (f4 || o5 === a) {
				// A remembered holder built from ju.s(j1, 4). Its value is compared with l to give
				// the second float, f6.
				o5 = androidx.compose.runtime.k.q(ju.s(j1, 4))
				u2.h0(o5)
			}
			val value = (o5 as c3_2).value
			u2.W(1378811975)
			val f5 = if (value == l1) 1.0f else f1
			u2.p(false)
			val f6: Float = f5
			val f7 = u2.f(j1)
			var o6 = u2.L()
			if (f7 || o6 === a) {
				o6 = androidx.compose.runtime.k.q(ju.s(j1, 5))
				u2.h0(o6)
			}
			// The spec comes from applying y1 to the value of a second remembered holder, built
			// from ju.s(j1, 5).
			val b = g1_2.c(j1, f3, f6, y1.invoke((o6 as c3_2).value, u2, integer) as FiniteAnimationSpec<Any?>, j, u2, 0)
			val f8 = u2.f(b)
			var o7 = u2.L()
			if (f8 || o7 === a) {
				o7 = s90.a_2(b, 4)
				u2.h0(o7)
			}
			@Suppress("UNCHECKED_CAST")
			val l2 = o7 as (Any?) -> Unit
			val p1 = v3.d0.l(o3.m.b, l2)
			val p2 = d2.p.d(o3.c_2.b, false)
			val l3 = u2.T
			// Folds the 64-bit T into an Int by XORing its upper and lower halves.
			val i = (l3 xor (l3 ushr 32)).toInt()
			val n1 = u2.l()
			val p3 = o3.a_2.c(u2, p1)
			val b1 = n4.f.b
			u2.a0()
			// S chooses between u2.k(b1) and u2.k0() before the five n4.f setters are applied.
			if (u2.S) {
				u2.k(b1)
			} else {
				u2.k0()
			}
			androidx.compose.runtime.k.G(u2, p2, n4.f.e_3)
			androidx.compose.runtime.k.G(u2, n1, n4.f.d)
			androidx.compose.runtime.k.u(u2, i, n4.f.f)
			androidx.compose.runtime.k.C(u2, n4.f.g)
			androidx.compose.runtime.k.G(u2, p3, n4.f.c)
			// m_2 receives l. p(true) then closes the group opened by a0.
			m_2.invoke(l1, u2, integer)
			u2.p(true)
		} else {
			u2.R()
		}
		return Unit
	}
}
