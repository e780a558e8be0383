/*
 * Exposes SystemClock.elapsedRealtime as a Long-returning function for callers needing monotonic
 * time.
 */
package app.vpn2

import android.os.SystemClock

object ElapsedRealtimeRef : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
