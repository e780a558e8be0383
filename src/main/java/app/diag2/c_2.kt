/*
 * Single-argument lambda whose behaviour is chosen by j. Companion instances k to r cover j = 0 to
 * 7, one each. Cases 0 and 4 return the input unchanged, and 1 and 2 turn a Number into an Int.
 * Cases 3, 5 and 6 convert between types, and any other j returns a fixed v1.c_2.m result.
 */
package app.diag2

import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class c_2(i: Int, @JvmField val j: Int) : Lambda<Any?>(i), Function1<Any?, Any?> {

	override fun invoke(o1: Any?): Any? {
		var result = o1
		when (j) {
			0 -> {}
			// Cases 1 and 2 give the same Int; case 1 just reaches it through result.
			1 -> result = (o1 as Number).toInt()
			2 -> return (o1 as Number).toInt()
			3 -> {
				val a = Color.a((o1 as Color).a_5, w3.d_2.x)
				val h = Color.h(a)
				val g = Color.g(a)
				val e = Color.e(a)
				val d = Color.d(a)
				return v1.n(d, h, g, e)
			}
			4 -> return o1
			5 -> {
				val a = (o1 as v3.w0).a
				return v1.l(v3.w0.b(a), v3.w0.c(a))
			}
			6 -> {
				val l1 = o1 as v1.l
				val h = v3.d0.h(l1.a, l1.b)
				return v3.w0(h)
			}
			else -> {
				// The cast throws ClassCastException if o1 is not a v1.z0_2, although the value is
				// then ignored.
				o1 as v1.z0_2
				return v1.c_2.m(0.0f, 0.0f, null, 7)
			}
		}
		return result
	}

	companion object {
		@JvmField val k = c_2(1, 0)
		@JvmField val l = c_2(1, 1)
		@JvmField val m = c_2(1, 2)
		@JvmField val n = c_2(1, 3)
		@JvmField val o = c_2(1, 4)
		@JvmField val p = c_2(1, 5)
		@JvmField val q = c_2(1, 6)
		@JvmField val r = c_2(1, 7)
	}
}
