/*
 * Supplies boot-relative elapsed milliseconds, boxed as Any, when invoked.
 */
package app.vip

import android.os.SystemClock

/**
 * Clock reading [SystemClock.elapsedRealtime].
 */
object ElapsedRealtimeClock : () -> Any {
    override fun invoke(): Any = SystemClock.elapsedRealtime()
}
