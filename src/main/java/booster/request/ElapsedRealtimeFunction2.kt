/*
 * SystemClock.elapsedRealtime() as a Function0, reached through one shared companion instance.
 */
package booster.request

import android.os.SystemClock

class ElapsedRealtimeFunction2 : Function0<Long> {
    override fun invoke(): Long = SystemClock.elapsedRealtime()

    companion object {
        val elapsedRealtimeRef = ElapsedRealtimeFunction2()
    }
}
