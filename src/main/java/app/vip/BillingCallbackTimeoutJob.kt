package app.vip

import kotlinx.coroutines.delay

class BillingCallbackTimeoutJob(
    private val mode: Int,
    private val orderId: String,
) {
    /**
     * Mode 0 waits 30 seconds, then checks the trace (the items query that nothing builds is set aside
     * in BillingCallbackTimeoutJobRoles).
     */
    suspend fun run(): Any? = when (mode) {
        0 -> {
            delay(30_000L)
            // Report only when neither a terminal status nor a billing callback was recorded meanwhile
            val shouldReport = synchronized(VipPaymentTrace) {
                val trace = VipPaymentTrace.findTraceByOrderId(orderId)
                // No trace for the order means nothing is reported.
                trace != null &&
                    trace["terminal_status"] == null &&
                    trace["billing_callback_elapsed_ms"] == null
            }
            if (shouldReport) {
                VipPaymentTrace.recordOrderStage(
                    orderId = orderId,
                    stage = "billing_callback_not_observed",
                    error = null,
                    values = mapOf("result_unknown" to "true"),
                )
                // Persistence starts right after recording so the new stage is saved.
                VipPaymentTrace.launchPersistence()
            }
            Unit
        }
        else -> throw IllegalArgumentException("BillingCallbackTimeoutJob mode $mode")
    }
}
