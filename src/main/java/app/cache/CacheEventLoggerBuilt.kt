package app.cache

import android.os.SystemClock
import app.report.GameReportParams
import kotlin.math.max

/**
 * Times one admission request from startElapsed and reports it (app.booster2.SolteZoManager builds
 * one per admission check; AdmissionResultHandler reports the result). payload holds the request's
 * report fields.
 */
class CacheEventLogger {

    @JvmField
    var startElapsed: Long = 0L

    @JvmField
    var reported: Boolean = false

    @JvmField
    var payload: Any? = null

    /**
     * Reports an admission result and its timing cost once.
     *
     * @param reason the admission result to report
     */
    fun reportAdmission(reason: String) {
        // Only the first call reports. The flag is set before the try, so a report that fails is
        // never retried.
        if (reported) return
        reported = true
        try {
            // The cost is clamped at zero. For example, startElapsed 1000 and now 1250 gives
            // "250", and a start later than now gives "0".
            val extras = (payload as Map<*, *>).mapKeys { it.key as String } +
                mapOf(
                    "admission_result" to reason,
                    "admission_cost_ms" to max(0L, SystemClock.elapsedRealtime() - startElapsed).toString(),
                )
            // An AdmissionResult sub event of the booster's SolteZoReport.
            GameReportParams.report("AdmissionResult", extras)
        } catch (ignored: Exception) {
        }
    }
}
