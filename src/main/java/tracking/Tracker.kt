package tracking

import reports.ErrorReport
import zennenix.Diagnostics

/** Records reports in the app's diagnostics log. */
object Tracker {
    @JvmStatic
    fun track(report: ErrorReport) {
        Diagnostics.log(
            6, "Tracker",
            "error code=${report.code} subject=${report.subject} cause=${report.cause?.javaClass?.simpleName}: ${report.cause?.message}",
        )
    }
}
