/*
 * Builds and sends VIP reporting events, and keeps each payment attempt's trace in
 * VipPaymentTrace. reportEvent accepts only names listed in ReportEventFilter.eventNames with at
 * least three slash-separated parts. It resolves the page, banner source and popup type, merges in
 * the common country and uid parameters plus the caller's parameters, and hands the result to
 * sendEvent. startPayAttempt, reportPayLaunch and reportPayResult share one trace per attempt id
 * under a lock on VipPaymentTrace. Each records a stage that later duration fields are measured
 * from. Failures in logging, encoding and sending are caught, so reporting does not throw to
 * callers.
 */
package app.vip

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import app.callback.PayErrorReporter
import messages.MessageFormatter
import app.init.AppBootstrap
import app.log.VerificationLogger
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.report.ReportEventFilter
import app.registry.TabRegistry
import com.google.android.gms.internal.measurement.e5_2
import java.util.Locale
import java.util.UUID

/**
 * VIP report builder for dt_imp / dt_clck events.
 */
object VipReportHelper {

    /**
     * Shared by every log call here, including the formatted warnings from logFormatted.
     */
    val logger = VerificationLogger("VIPReportHelper")

    // ── entry point ──────────────────────────────────────────────────────────

    fun buildGooglePaymentRequest(
        productId: String,
        catalogSnapshotId: String,
        vipEntrySource: LaunchTarget?
    ): PaymentFailReporter {
        // Creates a new random attempt id on every call; this path does not register the id in
        // VipPaymentTrace.
        val attemptId = UUID.randomUUID().toString()
        return buildPaymentRequest(
            productId = productId,
            paymentType = "google",
            vipEntrySource = vipEntrySource,
            catalogSnapshotId = catalogSnapshotId,
            attemptId = attemptId
        )
    }

    /**
     * Opens a payment attempt: stores a trace under a new attempt id and returns that id, which
     * later PayReportContext values must carry so reportPayLaunch and reportPayResult find the
     * trace.
     */
    fun startPayAttempt(
        productId: String,
        payChannelType: String,
        vipEntrySource: LaunchTarget?
    ): String {
        val attemptId = UUID.randomUUID().toString()
        val trace = VipPaymentTrace
        // If commonParameters fails, the attempt is still recorded, just without country_code and
        // uid.
        val baseParams = (commonParameters() ?: emptyMap()) + entryParameters(vipEntrySource, productId)
        // Same lock as reportPayLaunch and reportPayResult, so trace map updates and save calls
        // don't interleave.
        synchronized(trace) {
            trace.attachBillingClient(TabRegistry.syncRepository)
            val traces = VipPaymentTrace.getTraces()
            // Guards an existing trace from being overwritten under the same id.
            if (!traces.containsKey(attemptId)) {
                // Later maps win on duplicate keys, so pay_channel_type, attempt_id and
                // attempt_time_ms replace any same-named entry from the base parameters.
                val attemptParams = (baseParams + mapOf("pay_channel_type" to payChannelType) + mapOf("attempt_id" to attemptId) +
                    mapOf("attempt_time_ms" to System.currentTimeMillis().toString())).toMutableMap<String, Any?>()
                // The "attempt" stage is the start point for attempt_cost_ms in reportPayResult.
                VipPaymentTrace.timelineOf(attemptParams).recordStage("attempt")
                traces[attemptId] = attemptParams
                VipPaymentTrace.save()
            }
        }
        return attemptId
    }

    /**
     * Returns a PaymentFailReporter preloaded with the attempt's parameters; it does not touch
     * VipPaymentTrace.
     */
    fun buildPaymentRequest(
        productId: String,
        paymentType: String,
        vipEntrySource: LaunchTarget?,
        catalogSnapshotId: String,
        attemptId: String
    ): PaymentFailReporter {
        // 先拿到 common（可能 null）
        val common = commonParameters()

        // Insert order sets precedence: entry parameters override common ones, and payment_type
        // and attempt_id override both.
        val baseParams = buildMap<String, String> {
            putAll(common.orEmpty())
            putAll(entryParameters(vipEntrySource, productId))
            put("payment_type", paymentType)
            put("attempt_id", attemptId)
        }

        val dynamicParams = buildMap<String, String> {
            // A blank snapshot id is left out entirely rather than sent as an empty value.
            if (catalogSnapshotId.isNotBlank()) put("catalog_snapshot_id", catalogSnapshotId)
        }

        // The sender tests common as captured here, so if commonParameters failed at build time,
        // every event from this reporter is dropped, even if later captures would succeed; null
        // parameter values are sent as empty strings.
        val finalParams = baseParams + dynamicParams

        // The report goes out only when the common parameters were captured.
        return PaymentFailReporter(
            LinkedHashMap<String, Any?>(finalParams),
            { event, params -> if (common != null) sendEvent(event, params.mapValues { it.value?.toString().orEmpty() }) },
        )
    }

    /**
     * The context's fields as report parameters; order_id and catalog_snapshot_id are omitted when
     * blank, and the entry call passes no product id, so it only adds vip_entry_source.
     */
    fun PayReportContext.attemptParameters(): Map<String, String> = buildMap {
        put("attempt_id", attemptId)
        put("pay_channel_type", channelType)
        put("product_id", productId)
        put("base_plan_id", basePlanId)
        put("is_subscription", isSubscription.toString())
        if (orderId.isNotBlank()) put("order_id", orderId)
        if (catalogSnapshotId.isNotBlank()) put("catalog_snapshot_id", catalogSnapshotId)
        putAll(entryParameters(entrySource, null))
    }

    // ── main report ──────────────────────────────────────────────────────────

    fun reportEvent(
        eventName: String,
        parameters: Map<String, String> = emptyMap(),
        bannerSource: BannerSource? = null
    ) {
        // Names are action/page/.../element, e.g. "dt_clck/top_up/pay_launch" gives page top_up,
        // element pay_launch and suffix pay_launch; names with fewer than three parts are dropped.
        if (eventName !in ReportEventFilter.eventNames) return
        val parts = eventName.split('/')
        if (parts.size < 3) return

        // Without common parameters the event is not sent at all.
        val common = commonParameters() ?: return

        val page = parts[1]
        val element = parts.last()

        // Per-page settings; pageId defaults to the page segment and pageSuffix is the path after
        // the page, or after the action for popups.
        data class Flags(
            val source: BannerSource,
            val pageId: String = page,
            val isPopup: Boolean = false,
            val pageSuffix: String
        )

        // Popups are only reported when the caller names the banner source
        val flags = when (page) {
            "top_up" -> Flags(source = bannerSource ?: BannerSource.topUp, pageSuffix = parts.drop(2).joinToString("/"))
            "get_the_reward" -> Flags(source = bannerSource ?: BannerSource.get_the_reward, pageSuffix = parts.drop(2).joinToString("/"))
            "mini_game_list" -> Flags(source = bannerSource ?: BannerSource.mini_game, pageSuffix = parts.drop(2).joinToString("/"))
            "recommend" -> Flags(source = bannerSource ?: BannerSource.recommend, pageSuffix = parts.drop(2).joinToString("/"))
            "tools" -> Flags(source = bannerSource ?: BannerSource.tools_page, pageSuffix = parts.drop(2).joinToString("/"))
            "booster" -> Flags(source = bannerSource ?: BannerSource.booster, pageSuffix = parts.drop(2).joinToString("/"))
            "setting" -> Flags(source = bannerSource ?: BannerSource.setting, pageSuffix = parts.drop(2).joinToString("/"))
            "members_top_up_pop" -> Flags(source = bannerSource ?: return, isPopup = true, pageSuffix = parts.drop(1).joinToString("/"))
            "members_trial_gift_pop" -> Flags(source = bannerSource ?: return, isPopup = true, pageSuffix = parts.drop(1).joinToString("/"))
            "booster_warn_pop" -> Flags(source = bannerSource ?: return, isPopup = true, pageSuffix = parts.drop(1).joinToString("/"))
            else -> Flags(source = bannerSource ?: BannerSource.detail, isPopup = false, pageSuffix = parts.drop(2).joinToString("/"))
        }

        // For "dt_clck/members_top_up_pop/get_vip_entrance", the page id becomes the banner
        // source's pageName, the suffix is "members_top_up_pop/get_vip_entrance" and pop_type is
        // "members_top_up_pop".
        val resolvedPageId = if (flags.isPopup) flags.source.pageName else flags.pageId
        // Any action other than dt_imp is reported as a click.
        val action = if (parts[0] == "dt_imp") EventAction.imp else EventAction.click

        val params = com.bumptech.glide.f.A(resolvedPageId, DialogTags.scene, action, flags.source, flags.pageSuffix).apply {
            put("report_element", element)
            if (flags.isPopup) {
                put("pop_type", flags.pageId)
            } else if (parts.getOrNull(2) == "payment_pop") {
                put("pop_type", "payment_pop")
            }
            // Common values overwrite same-named keys set above, and the caller's parameters
            // overwrite everything.
            putAll(common)
            putAll(parameters)
        }
        sendEvent(eventName, params)
    }

    // reportEvent with its default banner source (the page's own, from the event name).
    fun reportEventWithDefaults(eventName: String, parameters: Map<String, String>) =
        reportEvent(eventName, parameters)

    // ── public API ───────────────────────────────────────────────────────────

    fun reportEntryClick(source: LaunchTarget, extraParams: Map<String, String> = emptyMap(), bannerSource: BannerSource? = null) {
        // Sources without a mapped event name report nothing; vip_entry_source replaces any same
        // key in extraParams.
        val eventName = entryReportEvent(source) ?: return
        reportEvent(eventName, extraParams + mapOf("vip_entry_source" to source.name), bannerSource)
    }

    /**
     * The form the boost dialogs call from Java: Kotlin's default-argument mask after the three
     * arguments (bit 2: extraParams defaulted, bit 4: bannerSource defaulted).
     */
    @JvmStatic
    fun reportEntryClick(source: LaunchTarget, extraParams: Map<String, String>?, bannerSource: BannerSource?, defaults: Int) =
        reportEntryClick(
            source,
            if (defaults and 2 != 0) emptyMap() else extraParams.orEmpty(),
            if (defaults and 4 != 0) null else bannerSource,
        )

    /**
     * Marks the attempt's trace with the pay_launch stage when a trace exists for the attempt id;
     * launchPersistence runs either way.
     */
    fun reportPayLaunch(payContext: PayReportContext) {
        val trace = VipPaymentTrace
        synchronized(trace) {
            trace.mergeOrderInfo(payContext)
            val traces = VipPaymentTrace.getTraces()
            traces[payContext.attemptId]?.let {
                VipPaymentTrace.timelineOf(it).recordStage("pay_launch")
                VipPaymentTrace.save()
            }
            VipPaymentTrace.launchPersistence()
        }
        // Sent outside the lock, using only the context's own parameters, not the stored trace.
        reportEvent("dt_clck/top_up/pay_launch", payContext.attemptParameters())
    }

    /**
     * Reports a payment outcome once per attempt, enriched with the stored trace and the
     * stage-to-result durations; a null context reports nothing.
     */
    fun reportPayResult(
        payContext: PayReportContext?,
        status: String,
        failCode: String = "",
        failStage: String,
        errorMessage: String = "",
        resultSource: String,
        cause: Throwable? = null,
        errorCode: String = "",
        matchDiagnostic: PayMatchDiagnostic? = null,
        errorType: String = ""
    ) {
        val payContext = payContext ?: return
        val reportParams = run {
            val trace = VipPaymentTrace
            synchronized(trace) {
                val traces = VipPaymentTrace.getTraces()
                // Looks up the trace by attempt id, then by order id. If neither is found, only
                // the context parameters are used, with no durations, no is_terminal and no
                // duplicate check.
                val params = (traces[payContext.attemptId]
                    ?: VipPaymentTrace.findTraceByOrderId(payContext.orderId)
                    ?: return@synchronized payContext.attemptParameters())
                for ((key, value) in payContext.attemptParameters()) {
                    // Non-blank context values overwrite the trace, except that an order_id
                    // already stored in the trace is kept.
                    if (value.isNotBlank() && !(key == "order_id" && !(params[key] as? String).isNullOrBlank())) {
                        params.put(key, value)
                    }
                }
                val timeline = VipPaymentTrace.timelineOf(params)
                // A failure counts as terminal except at the verify and confirm stages
                val isTerminal = status in listOf("success", "cancel", "expired") || (status == "fail" && failStage !in listOf("verify", "confirm"))
                // When updateTerminalStatus rejects the result, the trace is still saved but no
                // event is sent.
                if (!timeline.updateTerminalStatus(status, isTerminal, failStage == "order")) {
                    VipPaymentTrace.save()
                    return@synchronized null
                }
                timeline.recordStage("result_$status")
                // Durations go into a copy of the stripped parameters, so the stored trace keeps
                // its internal fields.
                val merged = VipPaymentTrace.stripInternalFields(params).toMutableMap()
                timeline.elapsedBetween("attempt", "result_$status")?.let { merged["attempt_cost_ms"] = it }
                timeline.elapsedBetween("pay_launch", "result_$status")?.let { merged["pay_launch_to_result_ms"] = it }
                timeline.elapsedBetween("billing_accepted", "result_$status")?.let {
                    merged["billing_to_result_ms"] = it
                    merged["billing_time_origin"] = "launchBillingFlow_OK"
                }
                // Marks the case where the billing time was recorded but no billing-to-result
                // duration came out of the timeline.
                if (params["billing_accepted_elapsed_ms"] != null && merged["billing_to_result_ms"] == null) {
                    merged["duration_missing_reason"] = "cross_process_or_clock_unavailable"
                }
                timeline.elapsedBetween("billing_host_left", "result_$status")?.let {
                    merged["billing_host_left_to_result_ms"] = it
                    merged["display_evidence"] = "host_lifecycle_inferred"
                }
                // The flag is only added when a stored trace was found.
                merged["is_terminal"] = isTerminal.toString()
                VipPaymentTrace.save()
                merged
            }
        }
        // A null here means the result was rejected above, so nothing is reported.
        val payParams = reportParams?.toMutableMap() ?: return
        payParams.put("pay_status", status)
        payParams.put("result_source", resultSource)
        if (failCode.isNotBlank()) {
            payParams.put("fail_code", failCode)
        }
        if (failStage.isNotBlank()) {
            payParams.put("fail_stage", failStage)
        }
        if (errorType.isNotBlank()) {
            payParams.put("error_type", errorType)
        }
        // For non-success results the code falls back from errorCode to failCode to status, so a
        // "cancel" with no codes uses "cancel". A blank message gets a generated text only when
        // there is no cause; the pieces are merged via e5_2.s.
        if (status != "success") {
            val resolvedMessage = errorMessage.ifBlank {
                if (cause != null) {
                    ""
                } else {
                    "Payment result=$status, stage=$failStage, code=$failCode"
                }
            }
            val resolvedCode = errorCode.ifBlank { if (failCode.isNotBlank()) failCode else status }
            payParams += e5_2.s(resolvedCode, resultSource, resolvedMessage, cause)
        }
        // Logging failures are ignored. If the diagnostic can't be converted to a map, that is
        // logged and the result is still reported without it.
        matchDiagnostic?.let { diagnostic ->
            try {
                logger.logFormattedArgs(5, "onPayGoogle settlement_match failed reason={} catalogSnapshotId={} selectedVariantKey={}",
                    diagnostic.failReason,
                    diagnostic.catalogSnapshotId.takeIf { it.isNotBlank() } ?: "none",
                    diagnostic.selectedVariantKey)
            } catch (e: Exception) {}
            try { payParams += diagnostic.toMap() } catch (e: Exception) { logError(e, "VIPReportHelper.reportPayResult.matchDiagnostic", "Unable to encode match diagnostic") }
        }
        // Null values are sent as empty strings.
        reportEvent("dt_imp/top_up/pay_result", payParams.mapValues { it.value?.toString().orEmpty() })
    }

    /**
     * Reports a catalog load stage; error fields are added only when loadStatus is "fail".
     */
    fun reportLoadResult(
        loadStage: String,
        loadStatus: String,
        failCode: String = "",
        vipEntrySource: LaunchTarget?,
        errorMessage: String = "",
        errorSource: String = "VIPReportHelper.reportLoadResult",
        cause: Throwable? = null,
        errorCode: String = "",
        catalogSnapshot: CatalogSnapshot? = null,
        failReason: String = ""
    ) {
        val params = buildMap<String, String> {
            put("load_stage", loadStage)
            put("load_status", loadStatus)
            if (failCode.isNotBlank()) put("fail_code", failCode)
            // The reason goes through BillingProducts.sanitize before it is sent.
            if (failReason.isNotBlank()) put("fail_reason", BillingProducts.sanitize(failReason))
            putAll(entryParameters(vipEntrySource, null))
            if (loadStatus == "fail") {
                val code = errorCode.ifBlank { failCode }
                putAll(e5_2.s(code, errorSource, errorMessage, cause))
            }
        }.toMutableMap()
        // Detail logging is forced when the load did not succeed, when the Play or resolved
        // variants are missing or empty, when any resolved variant came from backend_fallback, or
        // when the resolved Play keys differ from the Play keys.
        catalogSnapshot?.let { snapshot ->
            val forceDetailLog = loadStatus != "success" || snapshot.playVariants.isNullOrEmpty() ||
                snapshot.resolvedVariants.isNullOrEmpty() ||
                snapshot.resolvedVariants.any { it.variantSource == "backend_fallback" } ||
                snapshot.resolvedPlayVariantKeys() != snapshot.playVariantKeys()
            try {
                // Each variant list is summarized as unavailable (null), empty or available, along
                // with its size.
                logger.logFormattedArgs(4, "catalog snapshot stage=google_products status={} id={} serverProducts={} serverSettlements={} playState={} playVariants={} resolvedState={} resolvedVariants={}",
                    loadStatus, snapshot.id, snapshot.serverProducts.size, snapshot.serverSettlements.size, when {
                        snapshot.playVariants == null -> "unavailable"; snapshot.playVariants.isEmpty() -> "empty"; else -> "available"
                    }, snapshot.playVariants?.size ?: 0, when {
                        snapshot.resolvedVariants == null -> "unavailable"; snapshot.resolvedVariants.isEmpty() -> "empty"; else -> "available"
                    }, snapshot.resolvedVariants?.size ?: 0)
            } catch (e: Exception) {}
            if (forceDetailLog) {
                try {
                    val detail = snapshot.toReportPayload(true)
                    logger.logFormattedArgs(4, "catalog detail status={} server={} play={} resolved={} counts={}",
                        loadStatus, detail["server_catalog_snapshot"].orEmpty(), detail["google_play_catalog_snapshot"].orEmpty(),
                        detail["resolved_catalog_snapshot"].orEmpty(), detail["catalog_counts"].orEmpty())
                } catch (e: Exception) { logError(e, "VIPReportHelper.logCatalogSnapshot.detail", "Unable to encode catalog detail") }
            }
            try {
                // The same flag decides how much detail goes into the event payload; an encoding
                // failure is logged and the event still goes out without it.
                params += snapshot.toReportPayload(forceDetailLog)
            } catch (e: Exception) {
                logError(e, "VIPReportHelper.reportLoadResult.catalogSnapshot", "Unable to encode catalog snapshot")
            }
        }
        reportEvent("dt_imp/top_up/load_result", params)
    }

    /**
     * The form VipRechargeViewModel reports a catalog load in (scene purchase_options or
     * google_products): the load result with the page's entry source; the billing platform's code,
     * where there is one, goes in the error fields and the page's own code in fail_code.
     */
    fun reportCatalog(
        scene: String,
        status: String,
        errorCode: String = "",
        context: PayReportContext?,
        message: String? = null,
        source: String = "VIPReportHelper.reportLoadResult",
        throwable: Throwable? = null,
        platformCode: String = "",
        snapshot: CatalogSnapshot? = null,
        reason: String = "",
    ) = reportLoadResult(
        loadStage = scene,
        loadStatus = status,
        failCode = errorCode,
        vipEntrySource = context?.entrySource,
        errorMessage = message.orEmpty(),
        errorSource = source,
        cause = throwable,
        errorCode = platformCode,
        catalogSnapshot = snapshot,
        failReason = reason,
    )

    // ── helpers ──────────────────────────────────────────────────────────────

    // EntitlementObservation's callback: the entitlement result fields, tagged with their event code.
    fun reportPaymentEntitlementResult(fields: Map<String, String>) =
        sendEvent("VIPPaymentEntitlementResult", fields + Pair("event_code", "VIPPaymentEntitlementResult"))

    /**
     * Every event here ends in this call; exceptions from the reporter are logged instead of
     * thrown.
     */
    fun sendEvent(eventName: String, params: Map<String, String>) {
        try {
            ObsaTorReporter.report(eventName, params)
        } catch (e: Exception) {
            logError(e, "VIPReportHelper.send", "event=$eventName")
        }
    }

    /**
     * A null source and a null or blank product id are both left out.
     */
    fun entryParameters(vipEntrySource: LaunchTarget?, productId: String?): Map<String, String> = buildMap {
        vipEntrySource?.let { put("vip_entry_source", it.name) }
        if (!productId.isNullOrBlank()) put("product_id", productId)
    }

    /**
     * The country comes from the device info. If that is not a valid two-letter code, the first
     * system locale is used, then the default locale, and anything still invalid gives "". uid is
     * 0 when there is no user state. Any exception returns null, which callers treat as "skip".
     */
    fun commonParameters(): Map<String, String>? {
        return try {
            val countryCode = AppBootstrap.config.getAccessHeadInfo().deviceInfo.countryCode.normalizeCountryCode()
                ?: run {
                    val locale = try {
                        // An empty locale list makes the !! throw, which falls through to the
                        // default locale.
                        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
                    } catch (e: Exception) {
                        if (Build.VERSION.SDK_INT >= 24) LocaleList.getDefault()[0]!! else Locale.getDefault()
                    }
                    locale.country.normalizeCountryCode().orEmpty()
                }
            mapOf(
                "country_code" to countryCode,
                "uid" to (TabRegistry.syncRepository?.currentState?.userId ?: 0L).toString()
            )
        } catch (e: Exception) {
            logError(e, "VIPReportHelper.commonParameters", "Unable to capture report context")
            null
        }
    }

    /**
     * The message fills the "{}" placeholder, and e goes in as the last argument.
     */
    fun logError(e: Exception?, stage: String, message: String) = logFormatted(stage, "failed: {}", message, e)

    // The form VipRechargeViewModel calls: a location, a "{}" format, its arguments, then the throwable.
    fun logError(location: String, format: String, vararg args: Any?) = logFormatted(location, format, *args)

    /**
     * " us " gives "US"; "USA", "U1" and "" give null.
     */
    fun String.normalizeCountryCode(): String? {
        val code = this.trim().uppercase()
        return if (code.length == 2 && code.all { it in 'A'..'Z' }) code else null
    }

    /** A warning with "{}" placeholders filled from [args] (logFormatted logs at warn level). */
    fun warn(location: String, format: String, vararg args: Any?) = logFormatted(location, format, *args)

    /**
     * Both the formatted message and the throwable's message pass through sanitizeMessage. If
     * sanitizing changes the throwable's text, a new Throwable with the class name, the cleaned
     * text and the original stack trace replaces it. Any exception is swallowed, so logging never
     * interrupts reporting.
     */
    fun logFormatted(location: String, format: String, vararg args: Any?) {
        try {
            val holder = MessageFormatter.format(format, args)
            val msg = PayErrorReporter.sanitizeMessage(holder.message ?: "")
            val th = holder.throwable?.let { original ->
                val m = original.message ?: ""
                val sanitized = PayErrorReporter.sanitizeMessage(m)
                if (sanitized != m) Throwable("${original.javaClass.name}: $sanitized").apply { stackTrace = original.stackTrace }
                else original
            }
            logger.logWithArgs(msg, "$location: {}", 5, th)
        } catch (e: Exception) {}
    }

    /**
     * Only these eight entry sources have a click event; any other source maps to null and
     * reportEntryClick sends nothing.
     */
    private fun entryReportEvent(vipEntrySource: LaunchTarget): String? = when (vipEntrySource) {
        LaunchTarget.ME -> "dt_clck/setting/get_vip_entrance"
        LaunchTarget.TOOLS_TAB -> "dt_clck/tools/get_vip_entrance"
        LaunchTarget.REWARD_AD_PAGE -> "dt_clck/get_the_reward/get_vip_entrance"
        LaunchTarget.MINIGAMES_TAB -> "dt_clck/mini_game_list/get_vip_entrance"
        LaunchTarget.GAMES_TAB -> "dt_clck/recommend/get_vip_entrance"
        LaunchTarget.BOOST_TAB -> "dt_clck/booster/get_vip_entrance"
        LaunchTarget.DAILY_POPUP -> "dt_clck/members_top_up_pop/get_vip_entrance"
        LaunchTarget.TRIAL_GIFT -> "dt_clck/members_trial_gift_pop/get_vip_entrance"
        else -> null
    }
}
