/*
 * Moves FloatRange's offset by the vertical part of packed scroll values, read as the low 32 bits
 * of each Long taken as a float. m applies only non-positive deltas. v applies positive leftovers,
 * or else the consumed amount. X hands the remaining velocity to flingOffset. k always returns
 * q(0L).
 */
package app.ui.pulltorefresh

import g4.a_2

import k5.q

import refresh.flingOffset

import androidx.compose.ui.geometry.Offset

/**
 * 嵌套滚动连接：按纵向滚动量更新 [FloatRange] 的偏移，松手后把剩余速度交给 [flingOffset]。
 */
@Suppress("PackageDirectoryMismatch")
class NestedFlingConnection(
    @JvmField val scrollState: FloatRange,
) : a_2 {
    override suspend fun k(available: Long): q = q(0L)

    override fun m(source: Int, available: Long): Long {
        val yBits = (available and 4294967295L).toInt()
        // Positive y is left to v; returning 0L here applies nothing to the state.
        if (java.lang.Float.intBitsToFloat(yBits) > 0f) {
            Offset.i(available)
            return 0L
        }
        val before = scrollState.offset()
        val current = scrollState.offset()
        // Example: offset 30 and y = -12 request 18; if the stored offset stays unchanged, the
        // method reports 0L.
        scrollState.updateOffset(java.lang.Float.intBitsToFloat(yBits) + current)
        scrollState.offset()
        Offset.i(available)
        val changed = before != scrollState.offset()
        return if (changed) {
            Offset.a(2, available, 0f)
        } else {
            0L
        }
    }

    override suspend fun X(consumed: Long, available: Long): q {
        q.g(consumed)
        q.g(available)
        val consumedByParent = q(0L).a
        val velocityY = q.c(available)
        // The fling uses the state's own animationSpec, and its result is combined with q(0L).a
        // through q.e.
        val result = flingOffset(
            this.scrollState,
            velocityY,
            this.scrollState.animationSpec,
        ).a
        val total = q.e(consumedByParent, result)
        return q(total)
    }

    override fun v(source: Int, consumed: Long, available: Long): Long {
        val availableYBits = (available and 4294967295L).toInt()
        val availableY = java.lang.Float.intBitsToFloat(availableYBits)
        // This branch is taken only when neither the available nor the consumed y is negative.
        if (!(availableY < 0f) && !(java.lang.Float.intBitsToFloat((consumed and 4294967295L).toInt()) < 0f)) {
            if (java.lang.Float.intBitsToFloat(availableYBits) > 0f) {
                val before = scrollState.offset()
                val current = scrollState.offset()
                scrollState.updateOffset(java.lang.Float.intBitsToFloat(availableYBits) + current)
                Offset.i(consumed)
                Offset.i(available)
                scrollState.offset()
                // Example: offset 10 and available y 5 request 15; if 15 is stored, delta is 5,
                // packed as 0 in the high half and 5 in the low half.
                val delta = scrollState.offset() - before
                return (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(delta).toLong() and 4294967295L)
            }
            return 0L
        }
        // Here the consumed y, not the available y, is added, and the reported delta is again how
        // far the offset actually moved.
        val before = scrollState.offset()
        val current = scrollState.offset()
        scrollState.updateOffset(java.lang.Float.intBitsToFloat((consumed and 4294967295L).toInt()) + current)
        Offset.i(consumed)
        Offset.i(available)
        scrollState.offset()
        val delta = scrollState.offset() - before
        val zeroBits = java.lang.Float.floatToRawIntBits(0f).toLong()
        return (java.lang.Float.floatToRawIntBits(delta).toLong() and 4294967295L) or (zeroBits shl 32)
    }
}
