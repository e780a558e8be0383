// Stand-in for Jetpack Compose UI's Offset.round (not served): a packed float offset to a packed int offset.
package app.mathutil

import kotlin.math.roundToInt

object RoundUtil {
    @JvmStatic
    fun round(offset: Long): Long {
        val x = Float.fromBits((offset shr 32).toInt()).roundToInt()
        val y = Float.fromBits(offset.toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }
}
