package app.dispatch

import androidx.room.w
import analytics.DeviceInfoReporter
import com.google.android.gms.internal.measurement.e5_2

/**
 * Runs one of several deferred actions, chosen by [kind], on the two arguments [first] and [second].
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    /**
     * Each kind expects a fixed pair of argument types; a mismatched pair fails here with
     * ClassCastException, and any kind outside 0 to 28, negative ones included, falls to the last
     * branch. Kinds other than 1, 2 and 5 (constructed nowhere) stand aside in DispatchRunnableRoles.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val executor = first as w
                val runnable = second as Runnable
                try {
                    runnable.run()
                } finally {
                    executor.e()
                }
            }
            // Same as kind 1 with the two arguments swapped.
            2 -> {
                val runnable = first as Runnable
                val executor = second as w
                try {
                    runnable.run()
                } finally {
                    executor.e()
                }
            }
            5 -> {
                val eventName = first as String
                val params = second as HashMap<*, *>
                // Only ConcurrentModificationException is caught and logged as a warning; the
                // event is then dropped, and any other exception propagates.
                try {
                    e5_2.w(eventName, params)
                } catch (e: ConcurrentModificationException) {
                    DeviceInfoReporter.LOGGER.warn("custom event report error: {}", e.message, e)
                }
            }
        }
    }
}
