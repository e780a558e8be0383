/*
 * Tracks one acceleration session and turns its lifecycle into monitoring records. onStart records
 * the start result and cost, or resume sets them directly, and either one creates the
 * WindowTracker. buildFlowWindows then emits paired flow records, each built from tracker fields
 * merged over carried-over fields. merge adds counts from native snapshots into per-event
 * coverage, and finish emits a last closing window plus one summary record. Once finished is set,
 * onStart, buildFlowWindows, merge and finish all return without effect.
 */
package app.booster.metrics

import com.google.gson.Gson
import com.seldenia.booster.api.AccelerationStopReason

/**
 * startMs and the nowMs arguments share one clock, and epochMs is the wall time matching startMs,
 * so epochMs + (nowMs - startMs) gives an event timestamp; e.g. epochMs E, startMs 1000, nowMs
 * 4000 gives E + 3000.
 */
internal class AccelerationSession(
    val sessionId: String,
    private val baseFields: Map<String, Any?>,
    private val startMs: Long,
    private val epochMs: Long,
    val bootId: Long,
) {
    /**
     * Stays "unknown" until onStart or resume sets it; finish may turn "unknown" into "cancelled".
     */
    private var startResult = "unknown"
    private var startCostMs: Long? = null
    private var accelStartMs: Long? = null
    private var qualityWindow: WindowTracker? = null
    var finished = false
        private set
    /**
     * When set, this replaces the reason passed to finish.
     */
    var overrideReason: String? = null
    /**
     * Set only by resume; finish writes booster_summary_complete as 0 when it is true.
     */
    private var succeeded = false
    /**
     * While true, buildFlowWindows emits nothing.
     */
    var resumed = false
    /**
     * Fields placed under the next window's tracker fields; after each window it shrinks to the
     * new extra plus the session keys.
     */
    private var lastFields: Map<String, Any?> = baseFields
    private var summaryBase: Map<String, Any?> = baseFields
    private var summaryExtras: Map<String, Any?> = emptyMap()
    private var reportExtras: Map<String, Any?> = emptyMap()
    /**
     * The window records always use the constant; only the summary sees values replaced by merge.
     */
    private var missingCapabilities = MISSING_CAPABILITIES
    private val windowStats = linkedMapOf<String, Coverage>()

    fun onStart(
        success: Boolean,
        nowMs: Long,
        extra: Map<String, Any?>,
    ): List<MonitoringRecord> {
        // The start is recorded once, so a second call is ignored.
        if (finished || startResult != "unknown") return emptyList()
        startResult = if (success) "success" else "fail"
        startCostMs = (nowMs - startMs).coerceAtLeast(0)

        // Only keys already in baseFields or EXTRA_KEYS reach the summary; e.g.
        // booster_xray_version is kept and any unlisted key is dropped.
        val safe = linkedMapOf<String, Any?>()
        extra.forEach { (key, value) ->
            if (key in baseFields || key in EXTRA_KEYS) safe[key] = value
        }

        summaryBase = baseFields + safe
        // The three error-code keys are kept separately even though the filter above drops them.
        summaryExtras = extra.filterKeys { 
            it == "booster_error_code" || 
            it == "booster_business_code" || 
            it == "booster_http_status" 
        }

        // No tracker exists yet, so a failed start yields only the summary record.
        if (!success) return finish(
            interruptCount = 0,
            nowMs = nowMs,
            reason = "start_failed"
        )

        accelStartMs = nowMs
        qualityWindow = WindowTracker("$sessionId:quality", epochMs + nowMs - startMs, nowMs)
        // Unlike the summary, the first window receives extra unfiltered.
        lastFields = baseFields + extra
        return emptyList()
    }

    fun resume(
        accelMs: Long,
        elapsedMs: Long,
        wasResumed: Boolean,
    ) {
        succeeded = true
        startResult = "success"
        accelStartMs = accelMs
        startCostMs = (accelMs - startMs).coerceAtLeast(0)
        resumed = wasResumed
        
        qualityWindow = WindowTracker("$sessionId:quality:resume:$elapsedMs", epochMs + elapsedMs - startMs, elapsedMs)
    }

    fun buildFlowWindows(
        closing: Boolean,
        nowMs: Long,
        extra: Map<String, Any?>,
    ): List<MonitoringRecord> {
        val tracker = qualityWindow ?: return emptyList()
        if (finished || resumed) return emptyList()
        
        // The tracker may report no window yet; its fields must hold booster_window_end_ms,
        // because getValue throws otherwise.
        val fields = tracker.nextWindow(nowMs, closing) ?: return emptyList()
        
        // Later puts win: tracker fields override lastFields, and the fixed keys below override
        // both.
        val fullFields = linkedMapOf<String, Any?>().apply {
            putAll(lastFields)
            putAll(fields)
            put("booster_app_session_id", sessionId)
            put("booster_event_timestamp", fields.getValue("booster_window_end_ms"))

            put("booster_aggregation_scope", AGGREGATION_SCOPE)
            put("booster_sample_rate", 1.0)
            put("booster_missing_capabilities", MISSING_CAPABILITIES)
        }
        
        // Session keys from baseFields are carried into the next window and override the same keys
        // in extra.
        val preserved = linkedMapOf<String, Any?>()
        baseFields.forEach { (key, value) ->
            if (key in SESSION_KEYS) {
                preserved[key] = value
            }
        }
        lastFields = extra + preserved

        // Both records share fullFields and differ only in their added marker keys.
        val sessionFlow = MonitoringRecord(
            "huhubooster.game_flow_window",
            quality = true,
            params = fullFields + mapOf(
                "booster_flow_protocol" to "mixed",
                "booster_traffic_state" to "unobservable",
                "booster_capture_status" to "unsupported",
            ),
        )
        val udpFlow = MonitoringRecord(
            "huhubooster.udp_flow_quality",
            quality = true,
            params = fullFields + mapOf(
                "booster_udp_scope" to UDP_SCOPE,
                "booster_udp_metrics_supported" to 0,
            ),
        )
        return listOf(sessionFlow, udpFlow)
    }

    fun merge(
        snapshot: NativeMonitoringSnapshot,
        emittedIndexes: Set<Int>,
    ) {
        if (finished) return
        snapshot.records.forEachIndexed { index, record ->
            val params = record.params
            // Only the two flow events with scope "all" are counted.
            if (record.event !in setOf("huhubooster.game_flow_window", "huhubooster.udp_flow_quality") || params["booster_aggregation_scope"] != "all") {
                return@forEachIndexed
            }

            // Only windows with captured traffic or supported UDP metrics count toward coverage
            val scope = params["booster_capture_status"]
            if (scope != "available" && (params["booster_udp_metrics_supported"] as? Number)?.toInt() != 1) {
                return@forEachIndexed
            }
            
            // A missing duration adds 0 to observedMs.
            val coverage = windowStats.getOrPut(record.event) { Coverage() }
            coverage.expected++
            if (index in emittedIndexes) coverage.emitted++
            coverage.observedMs += (params["booster_window_duration_ms"] as? Number)?.toLong() ?: 0
        }
        // Snapshot keys are short names, so the prefix is added; maxOf lets a native count raise
        // coverage but never lower it, e.g. 3 counted plus 5 reported gives 5.
        snapshot.expected.forEach { (key, value) ->
            val event = "huhubooster.$key"
            val coverage = windowStats.getOrPut(event) { Coverage() }
            coverage.expected = maxOf(coverage.expected, (value as? Number)?.toLong() ?: 0L)
            val game = (snapshot.session["booster_game_observed_ms"] as? Number)?.toLong()
            if (game != null) coverage.observedMs = maxOf(coverage.observedMs, game)
        }
        // Later snapshots overwrite earlier session keys, and these are put into the summary after
        // the computed fields.
        reportExtras = reportExtras + snapshot.session
        // An empty list becomes an empty string.
        missingCapabilities = snapshot.missing.joinToString(",")
    }

    fun finish(
        interruptCount: Int,
        nowMs: Long,
        reason: String,
    ): List<MonitoringRecord> {
        if (finished) return emptyList()
        // The closing window is built before finished is set, because buildFlowWindows returns
        // nothing once finished is true.
        val windows = buildFlowWindows(true, nowMs, baseFields).toMutableList()
        finished = true
        val end = overrideReason ?: reason
        // An unstarted session counts as cancelled only for "session_replaced" or a known stop
        // reason's report value; any other reason leaves it "unknown".
        if (startResult == "unknown") {
            if (end == "session_replaced" || AccelerationStopReason.values().any { it.reportValue == end }) {
                startResult = "cancelled"
            }
        }

        val params = linkedMapOf<String, Any?>()
        params.putAll(summaryBase)
        params.putAll(summaryExtras)
        val wallMs = (nowMs - startMs).coerceAtLeast(0)
        params["booster_app_session_id"] = sessionId
        params["booster_start_result"] = startResult
        params["booster_session_wall_ms"] = wallMs
        params["booster_event_timestamp"] = epochMs + wallMs
        startCostMs?.let { params["booster_start_cost_ms"] = it }
        // Present only when acceleration actually began.
        accelStartMs?.let { params["booster_acc_session_duration_ms"] = (nowMs - it).coerceAtLeast(0) }
        params["booster_interrupt_count"] = interruptCount
        params["booster_quality_expected_window_count"] = windowStats.values.sumOf { it.expected }
        params["booster_quality_emitted_window_count"] = windowStats.values.sumOf { it.emitted }
        // Encoded as one array per quality event, e.g.
        // [["game_flow_window",3,2,1500],["udp_flow_quality",0,0,0]], with zeros for events never
        // seen.
        params["booster_quality_coverage"] = Gson().toJson(QUALITY_EVENTS.map { event ->
            val coverage = windowStats.getOrElse(event) { Coverage() }
            listOf(event.removePrefix("huhubooster."), coverage.expected, coverage.emitted, coverage.observedMs)
        })
        params["booster_missing_capabilities"] = missingCapabilities
        // Snapshot session fields can override the computed values above, but not the end reason,
        // completeness or sample rate set after them.
        params.putAll(reportExtras)
        params["booster_end_reason"] = end
        // A resumed session always writes 0; otherwise 1 is written only if reportExtras did not
        // supply a value.
        if (succeeded || "booster_summary_complete" !in params) {
            params["booster_summary_complete"] = if (succeeded) 0 else 1
        }
        params["booster_sample_rate"] = 1.0
        val report = MonitoringRecord(
            "huhubooster.acc_session_summary",
            params,
            metric = "acceleration_session_report",
        )
        return windows + report
    }

    private companion object {
        private val QUALITY_EVENTS = listOf("huhubooster.game_flow_window", "huhubooster.udp_flow_quality")
        private const val AGGREGATION_SCOPE = "all"
        private const val UDP_SCOPE = "all_game_flows"
        /**
         * Values carried from one window to the next.
         */
        private val SESSION_KEYS = setOf(
            "booster_app_session_id", "game_uid",
            "package_name", "node_id",
        )
        private val EXTRA_KEYS = setOf(
            "booster_acc_entry_ip", "booster_setup_version", "booster_xray_version")
        private const val MISSING_CAPABILITIES =
            "tcp_target_result,udp_metrics,game_filter,node_target_ack,probe_round_id"
    }
}
