// Stand-in for Kotlin's Float.roundToLong (kotlin.math) under the minified name xo.a_2.D that the
// program's frame-driven animation calls; the served Kotlin library has no such name.
package xo

import kotlin.math.roundToLong

object a_2 {
    @JvmStatic
    fun D(value: Float): Long = value.roundToLong()
}
