/*
 * Supplies SystemClock.elapsedRealtime as a Long through a () -> Any? function type, with one
 * shared instance.
 */
package app.booster.metrics

import android.os.SystemClock

class ElapsedRealtimeClock: () -> Any? {
    override fun invoke(): Long = SystemClock.elapsedRealtime()

    companion object {
        val ELAPSED_REALTIME_CLOCK = ElapsedRealtimeClock()
    }
}
