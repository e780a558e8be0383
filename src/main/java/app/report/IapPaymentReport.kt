/*
 * Builds flat string maps for mini game in-app payment telemetry, logs them and sends them as
 * SolteZoReport events through ObsaTorReporter. Both public entry points start from
 * buildBaseParams, which fills fixed vendor fields, trimmed ids and optional timing fields, and
 * then add stage or result fields on top. reportPaymentResultOnce keeps an atomic bit set on the
 * timing object, so each result kind is sent at most once per timing object. Every step catches
 * and drops exceptions, so callers never see a reporting failure.
 */
package app.report

import app.log.VerificationLogger
import com.google.android.gms.internal.ads.n10_2
import java.util.concurrent.atomic.AtomicInteger

object IapPaymentReport {
    private val TAG = VerificationLogger("MiniGameIapPaymentReport")


    /**
     * Sends a MiniGameIapPaymentStage event with no ids; the pay stage and result source come from
     * the AnalyticsTracker value.
     */
    fun reportStage(
        timing: n10_2?,
        stage: AnalyticsTracker,
    ) {
        try {
            sendIapReport(
                buildStageParams(
                    timing = timing,
                    stage = stage,
                    succeeded = null,
                    channelCount = null,
                ),
            )
        } catch (e: Exception) {
        }
    }

    fun reportPaymentResultOnce(
        launchId: String?,
        miniGameId: String?,
        orderId: String,
        productId: String?,
        success: Boolean,
        resultSource: String,
        stage: String,
        errorDomain: String,
        errorCode: String,
        timing: n10_2?,
        failure: Failure? = null,
        callbackOrderId: String? = null,
    ) {
        try {
            if (timing != null) {
                // The flags live on the timing object, so duplicates are suppressed only across
                // calls that share it; with null timing every call is sent.
                val flags = timing.e_3 as AtomicInteger
                // 每种结果（回调成功 / 回调失败 / 客户端异常）只上报一次
                val bit = when (resultSource) {
                    "asdk_purchase_callback" -> if (success) 1 else 2
                    else -> 4
                }
                // Compare-and-set loop: if the bit is already set, this result kind was reported
                // and the call returns; otherwise the bit is set atomically. Example: flags 1
                // after a callback success, then a failed callback with bit 2 sees 1 and 2 equal
                // 0, so flags become 3 and it is sent; a second failed callback sees 3 and 2
                // nonzero and returns.
                while (true) {
                    val current = flags.get()
                    if ((current and bit) != 0) return
                    if (flags.compareAndSet(current, current or bit)) break
                }
            }
            sendIapReport(
                buildPaymentResultParams(
                    launchId,
                    miniGameId,
                    orderId,
                    productId,
                    success,
                    resultSource,
                    stage,
                    errorDomain,
                    errorCode,
                    timing,
                    failure,
                    callbackOrderId = callbackOrderId,
                ),
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Keys keep insertion order: fixed fields, then trimmed ids, then timing fields, which are
     * added last and replace any same-named earlier key.
     */
    private fun buildBaseParams(
        subEventName: String,
        launchId: String?,
        gameId: String?,
        sudOrderId: String?,
        productId: String?,
        timing: n10_2?,
    ): LinkedHashMap<String, String> {
        val params = linkedMapOf(
            "event_code" to "SolteZoReport",
            "sub_event_name" to subEventName,
            "booster_type" to "SUD",
            "mini_game_vendor" to "sud",
            "launch_source" to "sud_activity",
            "pay_source" to "sud_request_payment",
        )
        putTrimmed("launch_id", launchId, params)
        putTrimmed("game_id", gameId, params)
        putTrimmed("sud_order_id", sudOrderId, params)
        putTrimmed("product_id", productId, params)
        if (timing != null) {
            @Suppress("UNCHECKED_CAST")
            val timingParams = timing.d as Map<String, String>
            // Nanoseconds from timing.c to now, divided down to ms; for example, a difference of
            // 2_500_000_000 gives 2500, and a negative result is sent as 0.
            val durationMs = (System.nanoTime() - timing.c) / 1_000_000L
            params.putAll(
                timingParams + mapOf(
                    "request_duration_ms" to (if (durationMs < 0L) 0L else durationMs).toString(),
                    "request_duration_source" to "monotonic_clock",
                ),
            )
        }
        return params
    }

    /**
     * Logging and sending sit in separate try blocks, so a logging failure still lets the event go
     * out; each gets its own HashMap copy.
     */
    private fun sendIapReport(params: LinkedHashMap<String, String>) {
        try {
            TAG.log(4, "iap_payment_tech {}", HashMap(params))
        } catch (e: Exception) {
        }
        try {
            ObsaTorReporter.reportEvent("SolteZoReport", emptyMap(), HashMap(params))
        } catch (e: Exception) {
        }
    }

    /** 去掉首尾空白后非空才写入，最长 256 个字符。 */
    private fun putTrimmed(key: String, value: String?, params: LinkedHashMap<String, String>) {
        if (value != null) {
            val trimmed = value.trim().takeIf { it.isNotEmpty() }
            if (trimmed != null) {
                params[key] = trimmed.take(256)
            }
        }
    }

    private fun buildPaymentResultParams(
        launchId: String?,
        miniGameId: String?,
        orderId: String,
        productId: String?,
        success: Boolean,
        resultSource: String,
        stage: String,
        errorDomain: String,
        errorCode: String,
        timing: n10_2?,
        failure: Failure?,
        callbackOrderId: String?,
    ): LinkedHashMap<String, String> {
        // orderId fills sud_order_id and miniGameId fills game_id.
        val params = buildBaseParams("MiniGameIapPaymentResult", launchId, miniGameId, orderId, productId, timing)
        params["pay_stage"] = "asdk_purchase_result"
        // Only the exact source asdk_purchase_callback counts as asdk_callback; any other source
        // string is client_exception.
        params["payment_result_scope"] =
            if (resultSource == "asdk_purchase_callback") "asdk_callback" else "client_exception"
        params["success"] = if (success) "1" else "0"
        params["result"] = if (success) "success" else "failure"
        putTrimmed("result_source", resultSource, params)
        putTrimmed("failure_stage", stage, params)
        putTrimmed("error_domain", errorDomain, params)
        putTrimmed("error_code", errorCode, params)
        // Uses resultSource untrimmed, unlike result_source above.
        params["report_source"] = "QuickStartGameActivity.onRequestPayment.$resultSource"
        // With a failure present, its stage replaces the failure_stage taken from stage whenever
        // it is non-blank after trimming.
        if (failure != null) {
            putTrimmed("exception_type", failure.exceptionType, params)
            putTrimmed("cause_type", failure.causeType, params)
            putTrimmed("failure_kind", failure.kind, params)
            putTrimmed("failure_stage", failure.stage, params)
            params["raw_error_code_available"] = "0"
        }
        putTrimmed("callback_order_id", callbackOrderId, params)
        // The match flag is written only when both ids are non-blank. It compares the trimmed
        // callback id with the stored sud_order_id, which was trimmed and cut to 256 chars, so a
        // 300-char order id echoed back in full yields 0.
        if (callbackOrderId != null && !callbackOrderId.isBlank()) {
            val sudOrderId = params["sud_order_id"]
            if (sudOrderId != null && !sudOrderId.isBlank()) {
                params["callback_order_matches"] =
                    if (callbackOrderId.trim() == params["sud_order_id"]) "1" else "0"
            }
        }
        return params
    }

    private fun buildStageParams(
        timing: n10_2?,
        stage: AnalyticsTracker,
        succeeded: Boolean?,
        channelCount: Int?,
    ): LinkedHashMap<String, String> {
        // Stage events pass no ids, so only the fixed and timing fields come from the base.
        val params = buildBaseParams("MiniGameIapPaymentStage", null, null, null, null, timing)
        val payStage = stage.payStage
        params["pay_stage"] = payStage
        params["result_source"] = stage.resultSource
        params["report_source"] = "QuickStartGameActivity.onRequestPayment.$payStage"
        // reportStage passes succeeded and channelCount as null, so its events read observed and
        // carry no success or channel_count.
        params["result"] = when (succeeded) {
            true -> "success"
            false -> "failure"
            null -> "observed"
        }
        if (succeeded != null) {
            params["success"] = if (succeeded) "1" else "0"
        }
        if (channelCount != null && channelCount >= 0) {
            params["channel_count"] = channelCount.toString()
        }
        // Only a failed CHANNEL_OPTIONS stage adds the fixed client error domain and code.
        if (stage == AnalyticsTracker.CHANNEL_OPTIONS && succeeded == false) {
            params["error_domain"] = "asdk"
            params["error_code"] = "CLIENT_CHANNEL_OPTIONS_UNAVAILABLE"
            params["raw_error_code_available"] = "0"
        }
        return params
    }

}
