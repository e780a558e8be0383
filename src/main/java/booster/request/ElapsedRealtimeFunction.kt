/*
 * Supplies milliseconds since boot, including deep sleep, through one shared () -> Long clock
 * instance.
 */
package booster.request

import android.os.SystemClock

/** 以 elapsedRealtime 作为时钟来源。 */
internal class ElapsedRealtimeFunction : () -> Long {
    override fun invoke(): Long {
        return SystemClock.elapsedRealtime()
    }

    companion object {
        val ELAPSED_REALTIME = ElapsedRealtimeFunction()
    }
}
