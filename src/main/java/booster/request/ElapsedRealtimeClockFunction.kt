/*
 * SystemClock.elapsedRealtime() as a Function0; the shared companion instance is a plain Java
 * field.
 */
package booster.request

import android.os.SystemClock

class ElapsedRealtimeClockFunction : Function0<Long> {
    override fun invoke(): Long = SystemClock.elapsedRealtime()

    companion object {
        @JvmField
        val elapsedRealtimeClockRef = ElapsedRealtimeClockFunction()
    }
}
