/*
 * Sends at most one PaymentFail event per instance. The first report call made while suppressed is
 * false merges its fail fields over a copy of the base payload and hands the result to tracker.
 * Every later call returns without tracking.
 */
package app.vip

import com.google.android.gms.internal.measurement.e5_2

/**
 * PaymentFail 上报器：
 * - 每个实例最多上报 1 条 PaymentFail
 * - suppressed 置位后不再上报 PaymentFail
 */
class PaymentFailReporter(
    basePayload: LinkedHashMap<String, Any?>,
    private val tracker: (String, Map<String, Any?>) -> Any?,
) {

    /**
     * Copied at construction, so later edits to the caller's LinkedHashMap never reach events.
     */
    private val basePayload: Map<String, Any?> = basePayload.toMap()
    var reported: Boolean = false
    var suppressed: Boolean = false

    fun report(
        stage: String,
        code: String,
        orderId: String = "",
        resultUnknown: Boolean = false,
        errorMessage: String = "",
        errorSource: String,
        error: Throwable? = null,
        failReason: String = "",
        basePlanId: String = "",
    ) {
        if (reported || suppressed) {
            return
        }
        // Set before building and tracking, so a throwing tracker still uses up the one report.
        reported = true
        val params = buildMap<String, Any?> {
            put("event_code", "PaymentFail")
            put("fail_stage", stage)
            put("fail_code", code)
            put("result_unknown", resultUnknown.toString())
            if (!failReason.isBlank()) {
                put("fail_reason", failReason)
            }
            if (!basePlanId.isBlank()) {
                put("base_plan_id", basePlanId)
            }
            // Merged after the fail fields, so its keys can replace them; order_id goes in
            // afterwards and wins.
            putAll(e5_2.s(code, errorSource, errorMessage, error))
            if (!orderId.isBlank()) {
                put("order_id", orderId)
            }
        }
        // On shared keys the event params override the base payload, since the right side of +
        // wins.
        tracker.invoke("PaymentFail", basePayload + params)
    }

    /**
     * The same report with the order id and message given positionally (either may be null for
     * none), as PurchaseFlowCoroutine's order step gives them.
     */
    fun report(stage: String, code: String, orderId: String?, message: String?, source: String, error: Throwable? = null) =
        report(stage = stage, code = code, orderId = orderId.orEmpty(), errorMessage = message.orEmpty(), errorSource = source, error = error)
}
