/*
 * Two-argument lambda that calls v.b again with its stored fields, the composer taken from o1 and
 * a fixed flag value.
 */
package app.diag2

import androidx.compose.animation.core.FiniteAnimationSpec
import kotlin.jvm.internal.Lambda

class a0(
	@JvmField val j: Boolean?,
	@JvmField val k_2: o3.p,
	@JvmField val l: FiniteAnimationSpec<Any?>,
	@JvmField val m: String?,
	@JvmField val n: i3.h,
	i: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
	override fun invoke(o1: Any?, o2: Any?): Any? {
		val u2 = o1 as androidx.compose.runtime.u
		(o2 as Number).toInt()
		// o2 is converted to Int but that value is not used; the last argument comes from
		// k.J(24577) instead.
		val i = androidx.compose.runtime.k.J(24577)
		v.b(j, k_2, l, m, n, u2, i)
		return Unit
	}
}
