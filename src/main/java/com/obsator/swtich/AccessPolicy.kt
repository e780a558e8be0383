package com.obsator.swtich

import app.log.VerificationLogger
import app.report3.reportFetchFailure as reportRainbowFetchFailure

/**
 * The switch config's full fetch: its log, and the report of a failed fetch (the
 * fetch_rainbow_result event with the error, the time it took and the request's host).
 */
object AccessPolicy {
    @JvmField
    val logger = VerificationLogger("AccessPolicy")

    @JvmStatic
    fun reportFetchFailure(code: String, message: String?, costMs: Long, url: String) {
        reportRainbowFetchFailure(costMs, code, message.orEmpty(), url)
    }
}
