// Stand-in names: Jetpack Compose foundation's drag step helpers under the minified names the
// program's drag step uses (v.j0_2 a drag delta, a(other) adding one; v.i0_2.a "about zero"); Compose
// is not served.
package v

import kotlin.math.abs

class j0_2(@JvmField val a: Float) {
    /** This delta and [other] as one. */
    fun a(other: j0_2): j0_2 = j0_2(a + other.a)
}

object i0_2 {
    /** Whether [value] is zero up to half a pixel. */
    @JvmStatic
    fun a(value: Float): Boolean = abs(value) < 0.5f
}
