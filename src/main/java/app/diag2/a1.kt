/*
 * Value holder whose toString labels it TransitionData. equals and hashCode both cover exactly a,
 * b, c and d, so the two stay consistent.
 */
package app.diag2

class a1(
	@JvmField val a: t0?,
	@JvmField val b: y0?,
	v1: v?,
	@JvmField val c: Boolean,
	@JvmField val d: Map<*, *>,
) {
	/**
	 * Bitmask constructor. Bit 1 nulls t, bit 2 nulls y, bit 0x20 makes c false and bit 0x40
	 * replaces map with an empty map. Without 0x40, map!! throws on null. For example, i = 0x41
	 * gives a = null, c = true and d empty.
	 */
	constructor(t: t0?, y: y0?, v1: v?, map: LinkedHashMap<*, *>?, i: Int) : this(
		if ((i and 1) != 0) null else t,
		if ((i and 2) != 0) null else y,
		if ((i and 8) != 0) null else v1,
		(i and 0x20) == 0,
		if ((i and 0x40) != 0) emptyMap<Any?, Any?>() else map!!,
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is a1) return false
		if (a != other.a) return false
		if (b != other.b) return false
		if (c != other.c) return false
		if (d != other.d) return false
		return true
	}

	override fun hashCode(): Int {
		val i = (a?.hashCode() ?: 0) * 31
		// 961 is 31², and each "+ 0" adds a constant zero term. c hashes to 1231 or 1237, the same
		// values as Boolean.hashCode.
		val i1 = (((i + (b?.hashCode() ?: 0)) * 961 + 0) * 961 + (if (c) 1231 else 1237)) * 31
		return d.hashCode() + i1
	}

	override fun toString(): String =
		"TransitionData(fade=$a, slide=$b, changeSize=null, scale=null, veil=null, hold=$c, effectsMap=$d)"
}
