/*
 * Tracks one bind operation from the moment of construction and reports it through the injected
 * reporter. recordError collects errors. The single vpn_bind_summary event goes out from
 * tryMarkSuccess or from a direct reportSummary call. After tryMarkSuccess has stamped the ready
 * start, reportReady can send one worker_ready result. Every event passes through sendEvent, which
 * adds operationId and a phase; the finished and readyReported flags make each event go out at
 * most once.
 */
package app.booster.metrics

import android.os.SystemClock

class BoosterPhaseTracker(
    private val instanceId: String,
    private val reporter: (String, Map<String, Any?>) -> Unit,
) {
    val operationId: String = java.util.UUID.randomUUID().toString()
    private val startMs = SystemClock.elapsedRealtime()
    private var readyStartMs: Long? = null
    private var finished = false
    private var firstError: String? = null
    private var lastError: String? = null
    private var readyReported = false
    /**
     * Set by callers; while it is 0 reportSummary sends nothing, and 1 marks a success as
     * first_success.
     */
    var attemptIndex = 0

    /**
     * Stamps readyStartMs before the summary, so that summary carries no error reason; returns
     * true even when attemptIndex is 0 and nothing is sent.
     */
    @Synchronized fun tryMarkSuccess(): Boolean {
        if (finished) return false
        readyStartMs = SystemClock.elapsedRealtime()
        reportSummary(
            if (attemptIndex == 1) "first_success" else "retry_success",
        )
        return true
    }

    @Synchronized fun recordError(message: String) {
        if (firstError == null) firstError = message
        lastError = message
    }

    @Synchronized fun reportSummary(
        reason: String,
        extraErrorReason: String? = null,
        fallbackMessage: String? = null,
    ) {
        if (finished || attemptIndex == 0) return
        finished = true
        val detail = buildMap<String, Any?> {
            put("booster_end_reason", reason)
            put("booster_phase_attempt_index", attemptIndex)
            put("booster_cost_time", SystemClock.elapsedRealtime() - startMs)
            // e.g. firstError "dns" and fallback "tcp" give booster_msg "first_error=dns;
            // fallback=tcp".
            val error = firstError ?: extraErrorReason
            val msg = listOfNotNull(
                error?.let { "first_error=$it" },
                fallbackMessage?.let { "fallback=$it" },
            ).joinToString("; ")
            if (msg.isNotEmpty()) put("booster_msg", msg)
            // Set only when no success was marked; an explicit extraErrorReason wins over the last
            // recorded error.
            if (readyStartMs == null) (extraErrorReason ?: lastError)?.let { put("booster_error_reason", it) }
        }
        sendEvent(
            "huhubooster.vpn_bind_summary",
            instanceId,
            detail,
        )
    }

    @Synchronized fun reportReady(reason: String? = null, readyErrorReason: String? = null) {
        val startedAt = readyStartMs ?: return
        val error = readyErrorReason
        // Skips when success was never marked, when a result was already sent, or when neither a
        // non-blank reason nor an error is given, so a success result always has a reason for
        // requireNotNull.
        if (readyReported || (reason.isNullOrBlank() && error == null)) return
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        // Readiness later than five seconds counts as a timeout
        val endReason = if (elapsed >= 5_000L) "ready_timeout" else error
        readyReported = true
        sendEvent(
            "huhubooster.vpn_operation_result",
            "worker_ready",
            buildMap<String, Any?> {
                put("booster_cost_time", elapsed)
                // A timeout is labelled unknown with error reason ready_timeout even if an error
                // was passed; an error under five seconds gives failed.
                put("booster_end_reason", if (endReason == null) "success" else if (endReason == "ready_timeout") "unknown" else "failed")
                if (endReason == null) put("booster_msg", "instance_id=${requireNotNull(reason)}")
                else put("booster_error_reason", endReason)
            },
        )
    }

    fun sendEvent(event: String, phase: String, body: Map<String, Any?>) {
        // Operation id and phase are added last, so they replace same-named keys in body; this
        // method is not synchronized.
        reporter(event, body + mapOf("booster_operation_id" to operationId, "booster_phase" to phase))
    }
}
