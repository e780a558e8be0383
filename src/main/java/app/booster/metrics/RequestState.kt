package app.booster.metrics

import booster.request.ReportDispatcher

/**
 * One booster API request as its monitoring events see it: the request's id and command, whether
 * it is in the sample of its command's "network_request" events (and that sample's rate), the
 * fields every event of it carries (baseAttrs) and where its events go (eventContext).
 */
class RequestState(
    val requestId: String,
    val cmd: String,
    val baseAttrs: Map<String, Any?> = emptyMap(),
    @Suppress("UNCHECKED_CAST")
    val eventContext: (String, Map<String, Any?>) -> Unit = { event, fields ->
        ReportDispatcher.reportNetworkRequestMonitor2(event, fields as Map<String, Any>)
    },
) {
    val sampleRate: Double = SampleRates.getSampleRate("network_request:$cmd")
    val isSampled: Boolean = SampleRates.shouldSample("network_request:$cmd")

    companion object {
        /** The fields that tie an event to the booster operation (phase tracker) it runs in. */
        @JvmStatic
        fun phaseAttrs(phase: BoosterPhaseTracker): Map<String, Any?> = mapOf(
            "booster_operation_id" to phase.operationId,
            "booster_phase_attempt_index" to phase.attemptIndex,
        )
    }
}
