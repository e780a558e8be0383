/*
 * Holds six values. i builds a fresh q0 from them and k copies them onto an existing q0, so both
 * must list the same fields. equals compares f by identity and the rest with ==.
 */
package app.diag2

import v1.d1

internal class d0(
	@JvmField val b: d1<*>,
	@JvmField val c: v1.y0?,
	@JvmField val d: r0,
	@JvmField val e: s0,
	@JvmField val f: () -> Any?,
	@JvmField val g: e0,
) : n4.w0<q0>() {
	override fun equals(other: Any?): Boolean {
		if (other !is d0) return false
		return other.b == b && other.c == c && other.d == d && other.e == e && other.f === f && other.g == g
	}

	override fun hashCode(): Int {
		var hash = b.hashCode() * 29791
		hash = hash.plus(c?.hashCode() ?: 0) * 31
		// Hashing uses d.a and e.a rather than d and e themselves. The first multiplier, 29791, is
		// 31³.
		hash = hash.plus(d.a.hashCode()) * 31
		hash = hash.plus(e.a.hashCode()) * 31
		hash = hash.plus(f.hashCode()) * 31
		return hash.plus(g.hashCode())
	}

	override fun i(): q0 = q0(b, c, d, e, f, g)

	override fun k(o: q0) {
		o.p = b
		o.q = c
		o.r = d
		o.s = e
		o.t = f
		o.u = g
	}
}
