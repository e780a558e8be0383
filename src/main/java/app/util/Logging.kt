package app.util

import kotlin.math.abs
import kotlin.math.sign

object Logging {
    /**
     * Looks value up in sources (ascending) and maps it onto targets (paired by index). Between two
     * entries the result is interpolated linearly; below the first entry it is interpolated from
     * (0, 0); past the last entry the last entry's ratio is applied. The sign of value is kept.
     */
    @JvmStatic
    fun lookup(value: Float, targets: FloatArray, sources: FloatArray): Float {
        val magnitude = abs(value)
        val index = sources.binarySearch(magnitude)
        if (index >= 0) {
            return sign(value) * targets[index]
        }
        val lower = -(index + 1) - 1
        val last = sources.size - 1
        if (lower >= last) {
            val startX = sources[last]
            return if (startX == 0f) 0f else value * (targets[last] / startX)
        }
        val startX = if (lower == -1) 0f else sources[lower]
        val startY = if (lower == -1) 0f else targets[lower]
        val endX = sources[lower + 1]
        val endY = targets[lower + 1]
        val fraction = if (endX == startX) 0f else (magnitude - startX) / (endX - startX)
        return sign(value) * (startY + (endY - startY) * fraction)
    }
}
