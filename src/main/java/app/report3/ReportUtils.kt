/*
 * Sends analytics events through the reporter, logging each call and turning any reporter failure
 * into a warning log instead of an exception. Fetch outcomes share one event id, with return_code
 * "0" for success plus a count, and "1" for failure plus an error code and message.
 */
package app.report3

import analytics.Reporter
import android.net.Uri
import android.util.Log
import app.log.VerificationLogger

private val logger = VerificationLogger("CoreTechReportUtilsLog")

internal fun doReport(eid: String, params: Map<String, String>?) {
    logger.logRaw(Log.INFO, "doReport, eid: $eid, params: $params")
    // runCatching also catches failures thrown by the reporter, so a report never propagates an
    // exception to the caller.
    runCatching {
        app.report.ObsaTorReporter.report(eid, params.orEmpty())
    }.onFailure {
        logger.logCrash(Log.WARN, "doReport failed, eid: $eid", it)
    }
}

internal fun reportFetchFailure(
    costMs: Long,
    errorCode: String,
    errorMsg: String,
    url: String?
) {
    val params = mapOf(
        "return_code" to "1",
        "error_code" to errorCode,
        "error_msg" to errorMsg,
        "cost" to costMs.toString(),
        "url" to url?.let { Uri.parse(it) }?.host.orEmpty(),
    )
    doReport("fetch_rainbow_result", params)
}

internal fun reportFetchSuccess(
    rainbowNum: Int,
    costMs: Long
) {
    val params = mapOf(
        "return_code" to "0",
        "count" to rainbowNum.toString(),
        "cost" to costMs.toString(),
    )
    doReport("fetch_rainbow_result", params)
}
