/*
 * Supplies milliseconds since boot from SystemClock.elapsedRealtime, which keeps counting through
 * deep sleep.
 */
package app.report

import android.os.SystemClock

internal class ElapsedRealtimeClock : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()

    companion object {
        val ELAPSED_REALTIME = ElapsedRealtimeClock()
    }
}
