/*
 * Turns telemetry events into flat key-value payloads that carry device, session, version and
 * network context, and routes them to event sinks and per-kind monitor queues. While
 * VpnController.ready is true, the reportXxx2, endpoint and link entry points hand the raw event
 * to the controller's reportMetric; otherwise they go through reportEvent, which samples, builds
 * the payload with buildPayload, rejects oversized ones, then either delivers at once or parks the
 * report in pendingQueue and schedules a flush. deliver passes each report to StatisticsManager
 * and reportDelegate, or to highFrequencyDelegate, and then to a monitor reporter that enqueues
 * into the Scheduler through tryEnqueue. Pending-queue and flush fields are changed under this
 * object's lock, and scheduler queues under the scheduler's lock. The first reportEvent call
 * starts the health reporter, whose summaries go into the scheduler's health queue.
 */
package booster.request

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.booster.metrics.ReportValidator
import app.booster.metrics.MetricsCollector
import app.booster.task.BoosterDispatcher
import app.booster.metrics.Observation
import app.booster.metrics.PipelineReporter
import app.booster.metrics.ProbeReporter
import booster.request.ProbeResult
import app.booster.metrics.Entry
import app.booster.metrics.SampleRates
import app.booster.metrics.Scheduler
import app.booster.metrics.VersionInfo
import app.booster.metrics.WindowTracker
import app.booster5.BoosterSettings
import app.vpn2.VpnClient
import app.vpn2.VpnController
import com.google.android.gms.internal.ads.p0
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.IHighFrequencyReportDelegate
import com.seldenia.booster.api.IReportDelegate
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.SessionStore
import XrayCore.XrayCore
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared by all callers on any thread: most state is plain fields that reportEvent changes inside
 * synchronized(this), while the delegates and session markers are volatile so writes from other
 * threads are seen.
 */
internal object ReportDispatcher {
    /**
     * Tag passed to every log line and to BoosterGlobals.logCallback.
     */
    private const val TAG = "HuHuSolteZo"
    private const val SDK_VERSION = "1.1.41"
    /**
     * Marker for a payload whose context fields are already fixed: buildPayload skips its
     * enrichment when this is true and removes the key, so the marker itself is never sent.
     */
    private const val FROZEN_CONTEXT_KEY = "__booster_frozen_context"

    /**
     * Receives every report whose reportToEventSinks is true, after StatisticsManager; an
     * exception it throws is counted as booster_delegate_error_count and does not change deliver's
     * result.
     */
    @Volatile
    var reportDelegate: IReportDelegate? = null

    /**
     * Receives only reports that are neither for event sinks nor monitorOnly, and never
     * acc_heartbeat.
     */
    @Volatile
    var highFrequencyDelegate: IHighFrequencyReportDelegate? = null

    /**
     * Only payloads whose booster_app_session_id equals this value keep booster_acc_entry_ip:
     * buildPayload adds it for them, and buildEventFields and reportEvent remove it for any other
     * session.
     */
    @Volatile
    var accEntrySessionId: String? = null

    /**
     * Counter sink for every error and volume count in this object; the health reporter reads the
     * same instance.
     */
    val counters = MetricsCollector()
    /**
     * The Scheduler is built on first use by tryEnqueue or by a health snapshot; the synchronized
     * lazy guarantees a single instance.
     */
    val reportQueues = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { newReportScheduler() }
    /**
     * Built on the first reportEvent call, which also starts its periodic flush.
     */
    val healthReporter = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { newHealthReporter() }
    /**
     * Starts true; checkIdentityMissing re-reads the session store only while this is true, so
     * once both ids are non-empty it stays false for the life of the object.
     */
    var deviceIdMissing = true
    /**
     * Holds reports that could not be delivered directly; reportEvent touches it only under this
     * object's lock.
     */
    val pendingQueue = p0<PendingReport>()
    /**
     * The one scheduled flush, if any; while it is non-null reportEvent queues new reports instead
     * of delivering them.
     */
    var flushFuture: ScheduledFuture<*>? = null
    /**
     * Elapsed-realtime target of flushFuture, compared by scheduleFlush to keep the earliest
     * flush.
     */
    var flushScheduledAt = 0L
    /**
     * While true, scheduleFlush schedules nothing and reportEvent queues every report.
     */
    var flushPaused = false
    /**
     * Incremented for each flush scheduled, so each FlushTask gets a distinct number.
     */
    var flushSequence = 0L
    /**
     * Earliest elapsed-realtime time a flush is scheduled for when identity is present.
     */
    var nextFlushBase = 0L
    /**
     * Last logged pendingQueue.e value and the time it was logged; together they throttle
     * logDroppedReports.
     */
    var lastDroppedCount = 0L
    var lastDropLogTime = 0L
    var lastSessionMarkMs = 0L
    /**
     * Added as booster_acc_session_duration_ms only to payloads for the current acceleration
     * session.
     */
    var accSessionDurationMs: Long? = null

    @Volatile
    var periodicMarkMs = 0L

    @Volatile
    var periodicCount = 0

    /** Count and time mark of the periodic ping reports (HuHuSolteZo resets them on restore). */
    var pingReportCount: Int
        get() = periodicCount
        set(value) {
            // The ping accessors are views over the volatile fields, so reads and writes from any
            // thread see the same values.
            periodicCount = value
        }

    var pingReportElapsed: Long
        get() = periodicMarkMs
        set(value) {
            periodicMarkMs = value
        }

    /** Wall-clock time the restored session became ready. */
    @Volatile
    var readyWallMs = 0L

    /** Extra fields of the current start request; cleared when a session starts or is restored. */
    @Volatile
    var startAccExtras: Map<String, Any>? = null
    /**
     * Cleared and cancelled by stopHealthTask.
     */
    var healthTaskFuture: ScheduledFuture<*>? = null

    /**
     * A single thread, so submitAsync tasks and scheduled flushes run one at a time in submission
     * order.
     */
    val executor =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Executors.newSingleThreadScheduledExecutor() }

    /**
     * Generated once when this object is initialised and sent unchanged with every report of the
     * process.
     */
    val proUuid = UUID.randomUUID().toString()
    /**
     * stopHealthTask resets this flag; reportEvent starts the health reporter through that
     * reporter's own started flag instead.
     */
    val healthStarted = AtomicBoolean(false)
    /**
     * Caps submitAsync work that is queued or running at 128 tasks; beyond that the event is
     * dropped and counted as queue_full.
     */
    val inFlightPermits = Semaphore(128)
    /**
     * Events here are never sampled out and get booster_sample_rate 1.0 unless the caller supplies
     * one.
     */
    val alwaysReportEvents = setOf(
        "huhubooster.startacc",
        "huhubooster.startacc_step",
        "huhubooster.startacc_callapi_success",
        "huhubooster.startacc_callapi_fail",
        "huhubooster.startacc_success",
        "huhubooster.startacc_fail",
        "huhubooster.game_flow_started",
        "huhubooster.game_flow_ready",
        "huhubooster.acc_session_summary",
        "huhubooster.http_attempt_result",
        "huhubooster.http_request_summary",
        "huhubooster.dns_resolution_result",
        "huhubooster.endpoint_probe_summary",
        "huhubooster.link_probe_summary",
        "huhubooster.traffic_stats",
        "huhubooster.traffic_session_summary",
        "huhubooster.dest_traffic_stats",
        "huhubooster.dest_traffic_session_summary",
        "huhubooster.post_start",
        "huhubooster.post_success",
        "huhubooster.post_fail",
    )
    /**
     * Membership is passed as the high-frequency flag when inserting into a queue; traffic_stats
     * and dest_traffic_stats are also in alwaysReportEvents, so they are flagged but never sampled
     * out.
     */
    val highFrequencyEvents = setOf(
        "acc_heartbeat",
        "huhubooster.traffic_stats",
        "huhubooster.dest_traffic_stats",
        "huhubooster.ping_probe_success",
        "huhubooster.ping_probe_fail",
        "huhubooster.observatory_proxy_probe_success",
        "huhubooster.observatory_proxy_probe_fail",
        "huhubooster.observatory_direct_probe_success",
        "huhubooster.observatory_direct_probe_fail",
        "huhubooster.observatory_probe_cmp_success",
        "huhubooster.observatory_probe_cmp_fail",
        "huhubooster.network_probe_rtt_start",
        "huhubooster.network_probe_rtt_success",
        "huhubooster.network_probe_rtt_fail",
        "huhubooster.network_probe_bw_start",
        "huhubooster.network_probe_bw_success",
        "huhubooster.network_probe_bw_fail",
        "huhubooster.network_quality",
        "huhubooster.game_flow_window",
        "huhubooster.udp_flow_quality",
        "huhubooster.tcp_connection_result",
        "huhubooster.dns_query_result",
    )

    /**
     * With the VPN controller ready, its stats with nulls dropped are used, or an empty map if it
     * has no instance. Otherwise a local payload is built with both timestamps removed and the
     * frozen marker added, so a later event merged onto it keeps its own time and buildPayload
     * does not enrich it again. countTruncation is false, so truncation here is not counted.
     */
    fun baseContext(): Map<String, Any> {
        return if (VpnController.ready) {
            VpnController.instance?.collectStats()?.let { stats -> buildMap { stats.forEach { (k, v) -> if (v != null) put(k, v) } } } ?: emptyMap()
        } else {
            buildPayload(null, countTruncation = false)
                .filterKeys { it != "booster_event_timestamp" && it != "booster_event_time" } +
                (FROZEN_CONTEXT_KEY to true)
        }
    }

    fun withSessionFields(sessionId: String, fields: Map<String, Any>): LinkedHashMap<String, Any> =
        buildEventFields(sessionId, fields)

    /** Network-loss interrupts of the current session and when the last one began (HuHuSolteZo's f.x/f.y). */
    @Volatile
    var interruptCount = 0

    @Volatile
    var interruptStartedAt = 0L

    /** [withSessionFields] for fields that may hold nulls: those keys are left out. */
    fun withSessionId(sessionId: String, fields: Map<String, Any?>): Map<String, Any?> =
        withSessionFields(sessionId, fields.nonNullValues())

    /** Sends a default-monitor event; null values are left out. */
    fun report(event: String, params: Map<String, Any?>) = reportDefaultMonitor2(event, params.nonNullValues())

    /**
     * A LinkedHashMap keeps the caller's key order in the copy.
     */
    private fun Map<String, Any?>.nonNullValues(): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in this) if (value != null) result[key] = value
        return result
    }

    /**
     * Fields win over context on key clashes, since the right side of + overwrites: context
     * node_id "a" and field node_id "b" give "b". The session id is then forced, and the entry IP
     * is dropped for any session other than accEntrySessionId.
     */
    fun buildEventFields(sessionId: String, fields: Map<String, Any>): LinkedHashMap<String, Any> {
        val params = LinkedHashMap<String, Any>(baseContext() + fields)
        params["booster_app_session_id"] = sessionId
        if (accEntrySessionId != sessionId) params.remove("booster_acc_entry_ip")
        return params
    }

    /**
     * Works on a copy so filling in identity leaves the queued report untouched; the return value
     * is only the monitor reporter's result, and delegate failures never change it.
     */
    fun deliver(report: PendingReport): Boolean {
        val reportParams = LinkedHashMap(report.params)
        // A report may have been built before identity was known, for example while it waited in
        // pendingQueue, so the ids are filled in again at delivery time.
        ensureIdentity(reportParams)
        if (report.reportToEventSinks) {
            try {
                // Gets an immutable copy; a failure is counted under the same delegate error
                // counter as reportDelegate's.
                StatisticsManager.recordEvent(report.event, reportParams.toMap())
            } catch (e: Exception) {
                MetricsCollector.incrementCounter(counters, "booster_delegate_error_count")
                val msg = "report delegate failed: ${e.javaClass.simpleName}"
                BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.w(TAG, msg)
                } else {
                    Log.w(TAG, msg)
                }
            }
            // A separate try, so a StatisticsManager failure does not stop reportDelegate from
            // being called.
            try {
                reportDelegate?.reportEvent(report.event, reportParams.toMap())
            } catch (e: Exception) {
                MetricsCollector.incrementCounter(counters, "booster_delegate_error_count")
                val msg = "report delegate failed: ${e.javaClass.simpleName}"
                BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.w(TAG, msg)
                } else {
                    Log.w(TAG, msg)
                }
            }
        } else if (!report.monitorOnly && report.event != "acc_heartbeat") {
            try {
                highFrequencyDelegate?.reportEvent(report.event, reportParams.toMap())
            } catch (e: Exception) {
                MetricsCollector.incrementCounter(counters, "booster_delegate_error_count")
                val msg = "report delegate failed: ${e.javaClass.simpleName}"
                BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.w(TAG, msg)
                } else {
                    Log.w(TAG, msg)
                }
            }
        }
        // The reporter bound in reportEvent (one of the reportXxxMonitor functions) says whether
        // the scheduler accepted the report; an exception becomes false and is counted as a
        // dispatch error.
        return try {
            report.monitorReporter(report.event, reportParams, report.createdAtElapsedMs)
        } catch (e: Exception) {
            MetricsCollector.incrementCounter(counters, "booster_report_dispatch_error_count")
            val msg = "MonitorSDK dispatch failed: ${e.javaClass.simpleName}"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.w(TAG, msg)
            } else {
                Log.w(TAG, msg)
            }
            false
        }
    }

    /**
     * Fills in a value that is absent, empty or not a String: a session id stored as the number 42
     * fails the as? String cast and is replaced with SessionStore.sessionId.
     */
    fun ensureIdentity(params: MutableMap<String, Any>) {
        val sid = params["booster_session_id"] as? String
        if (sid.isNullOrEmpty()) {
            params["booster_session_id"] = SessionStore.sessionId
        }
        val uid = params["booster_uid"] as? String
        if (uid.isNullOrEmpty()) {
            params["booster_uid"] = SessionStore.userId
        }
    }

    /**
     * The timestamp is set first so caller params can override it; the readable time is recomputed
     * at the end from whichever value won. Caller values also beat the SDK defaults. A non-numeric
     * booster_event_timestamp throws ClassCastException, which reportEvent counts as invalid_json.
     * Every value that is neither Number nor Boolean leaves as a sanitised string.
     */
    fun buildPayload(params: Map<String, Any>?, countTruncation: Boolean): LinkedHashMap<String, Any> {
        val payload = LinkedHashMap<String, Any>()
        val now = System.currentTimeMillis()
        payload["booster_event_timestamp"] = now
        // A fresh SimpleDateFormat per call, because instances are not thread-safe; it formats in
        // the device's default time zone.
        payload["booster_event_time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date(now))
        if (params != null) {
            payload.putAll(params)
        }
        if (payload[FROZEN_CONTEXT_KEY] != true) {
            if (!payload.containsKey("game_uid")) {
                payload["game_uid"] = HuHuSolteZo.pendingGameId
            }
            if (!payload.containsKey("package_name")) {
                payload["package_name"] = HuHuSolteZo.pendingGame
            }
            if (!payload.containsKey("node_id")) {
                payload["node_id"] = HuHuSolteZo.region
            }
        }
        // A frozen context already carries its fields; only non-frozen payloads are enriched here.
        if (payload.remove(FROZEN_CONTEXT_KEY) != true) {
            // Snapshot of the caller's fields, written back at the end so the caller's values
            // overwrite the SDK defaults set below.
            val callerFields = payload.toMap()
            payload["booster_app_version"] = HuHuSolteZo.appVersion
            // Version fields are added only after SetupLoader has loaded; before that, payloads
            // carry neither setup nor core version.
            val versionFields: Map<String, Any> = if (!SetupLoader.getInstance().hasLoaded()) {
                emptyMap()
            } else {
                val remoteCore = VpnClient.active
                // The local core version is queried only until it is cached; a blank result is
                // stored as null, so later payloads query again.
                if (!remoteCore && VersionInfo.xrayVersion == null) {
                    try {
                        val version = XrayCore.version()
                        VersionInfo.xrayVersion = if (version == null || version.isBlank()) null else version
                    } catch (_: LinkageError) {
                    } catch (_: Exception) {
                    }
                }
                buildMap<String, Any> {
                    val setupVersion = SetupLoader.getInstance().loadedSetupVersion
                    if (setupVersion != null && !setupVersion.isBlank()) {
                        put("booster_setup_version", setupVersion)
                    }
                    // With a remote core the version comes from VpnClient.coreVersion and is never
                    // cached here.
                    val xrayVersion = if (remoteCore) VpnClient.coreVersion else VersionInfo.xrayVersion
                    if (xrayVersion != null) {
                        put("booster_xray_version", xrayVersion)
                    }
                }
            }
            payload.putAll(versionFields)
            payload["booster_sdk_version"] = SDK_VERSION
            payload["booster_session_id"] = SessionStore.sessionId
            payload["booster_uid"] = SessionStore.userId
            // A missing root dir gives an empty path and usable space "0".
            payload["booster_root_dir"] = BoosterSettings.rootDir?.absolutePath ?: ""
            payload["booster_usable_space"] = BoosterSettings.rootDir?.usableSpace?.toString() ?: "0"
            payload["booster_host_app"] = HuHuSolteZo.hostApp
            payload["booster_app_id"] = HuHuSolteZo.appId
            payload["booster_pro_uuid"] = proUuid
            // Language "EN" with country "us" gives "en-US"; only country "br" gives "und-BR";
            // neither gives "unknown".
            payload["booster_locale"] = when {
                !BoosterSettings.language.isBlank() && !BoosterSettings.country.isBlank() ->
                    BoosterSettings.language.lowercase(Locale.ROOT) + "-" + BoosterSettings.country.uppercase(Locale.ROOT)

                !BoosterSettings.language.isBlank() -> BoosterSettings.language.lowercase(Locale.ROOT)
                !BoosterSettings.country.isBlank() -> "und-" + BoosterSettings.country.uppercase(Locale.ROOT)
                else -> "unknown"
            }
            payload["booster_routing_region"] = BoosterSettings.routingRegion
            payload["booster_report_schema_version"] = "2"
            payload["booster_device_model"] = Build.BRAND + "_" + Build.MODEL
            payload["booster_os_version"] = Build.VERSION.RELEASE
            if (!payload.containsKey("game_uid")) {
                payload["game_uid"] = HuHuSolteZo.pendingGameId
            }
            if (!payload.containsKey("package_name")) {
                payload["package_name"] = HuHuSolteZo.pendingGame
            }
            if (!payload.containsKey("node_id")) {
                payload["node_id"] = HuHuSolteZo.region
            }
            if (!payload.containsKey("booster_app_session_id")) {
                val accSessionId = HuHuSolteZo.currentAccSessionId()
                if (accSessionId != null) {
                    payload["booster_app_session_id"] = accSessionId
                }
            }
            // The comparison also holds when the payload has no app session id and there is no
            // current acceleration session, since both sides are then null.
            if (payload["booster_app_session_id"] == HuHuSolteZo.currentAccSessionId()) {
                val duration = accSessionDurationMs
                if (duration != null) {
                    payload["booster_acc_session_duration_ms"] = duration
                }
            }
            if (accEntrySessionId != null && payload["booster_app_session_id"] == accEntrySessionId) {
                payload["booster_acc_entry_ip"] = BoosterSettings.accEntryIp
            }
            if (!payload.containsKey("booster_request_url")) {
                ApiNetwork.ensureInitialized()
                // The debug build resolves "/trpc" and the release build "/api"; a null resolver
                // result falls back to the default URL.
                val path = if (HuHuSolteZo.isDebug) "/trpc" else "/api"
                val url = ApiNetwork.urlResolver?.resolve(path, true)
                payload["booster_request_url"] = url ?: ApiNetwork.defaultRequestUrl()
            }
            if (!payload.containsKey("booster_network_type")) {
                payload["booster_network_type"] = NetworkManager.getPrimaryNetworkName()
            }
            if (!payload.containsKey("booster_wifi_rssi")) {
                // -999 is sent when no Wi-Fi network is known.
                payload["booster_wifi_rssi"] = NetworkManager.getBestNetwork(NetworkType.WIFI)?.signalStrength ?: -999
            }
            if (!payload.containsKey("booster_downstream_kbps")) {
                payload["booster_downstream_kbps"] = NetworkManager.getPrimaryBandwidth()
            }
            if (!payload.containsKey("booster_dual_available")) {
                // True only when dual channel is enabled and more than one network is active.
                payload["booster_dual_available"] =
                    NetworkManager.dualChannelEnabled && NetworkManager.activeNetworks.size > 1
            }
            payload.putAll(callerFields)
        }
        val timestamp = (payload["booster_event_timestamp"] as Number).toLong()
        payload["booster_event_time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(Date(timestamp))
        // setValue on entries during iteration is permitted on a LinkedHashMap, so values are
        // replaced in place without reordering keys.
        for (entry in payload.entries) {
            val value = entry.value
            if (value !is Number && value !is Boolean) {
                val text = value.toString()
                val truncated = ReportValidator.sanitizeValue(entry.key, text)
                if (countTruncation && truncated != text) {
                    MetricsCollector.incrementCounter(counters, "booster_text_truncated_count")
                }
                entry.setValue(truncated)
            }
        }
        return payload
    }

    /**
     * Logs only when pendingQueue.e has changed: at once the first time (lastDroppedCount still
     * 0), then at most every 20 s. Logged at 100000, a change at 110000 is skipped and one at
     * 120000 is logged.
     */
    fun logDroppedReports(now: Long) {
        val dropped = pendingQueue.e
        if (dropped != lastDroppedCount && (lastDroppedCount <= 0L || now - lastDropLogTime >= 20_000L)) {
            val msg = "pending reports dropped=${pendingQueue.e}, retained=${pendingQueue.h.size}, " +
                "estimated_bytes=${pendingQueue.d}"
            BoosterGlobals.logCallback?.invoke(Log.WARN, TAG, msg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.w(TAG, msg)
            } else {
                Log.w(TAG, msg)
            }
            lastDroppedCount = pendingQueue.e
            lastDropLogTime = now
        }
    }

    /**
     * An exception from the session store counts as missing without updating the flag, so the next
     * call tries again.
     */
    fun checkIdentityMissing(): Boolean {
        if (!deviceIdMissing) return false
        val sessionId: String
        val userId: String
        try {
            sessionId = SessionStore.sessionId
            userId = SessionStore.userId
        } catch (_: Exception) {
            return true
        }
        val missing = TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)
        deviceIdMissing = missing
        return missing
    }

    /**
     * The health kind goes to the health queue and every other kind to the event queue. The
     * returned acceptance comes from the queue's own insertion call, and a drain is requested at
     * once whenever either queue holds entries and no drain is running.
     */
    fun tryEnqueue(kind: String, event: String, fields: Map<String, Any>, createdAtElapsedMs: Long): Boolean {
        val scheduler = reportQueues.value
        val queued = MetricReport(kind, event, fields.toMap())
        // The size is computed outside the lock from the event and the fields.
        var size = com.bumptech.glide.e.e(event, fields)
        val highFrequency = event in highFrequencyEvents
        val health = kind == "reporting_health_report"
        return synchronized(scheduler) {
            val now = ElapsedRealtimeFunction.ELAPSED_REALTIME()
            val queue = if (health) scheduler.healthQueue else scheduler.eventQueue
            queue.a(now)
            // Raised to at least 1, so even a report computed as 0 counts against the queue.
            size = if (size < 1L) 1L else size
            // A creation time later than now is clamped: createdAtElapsedMs 10500 with now 10000
            // enqueues at 10000.
            val enqueuedAt = minOf(createdAtElapsedMs, now)
            val accepted = queue.c(size, enqueuedAt, Entry(queued, size, enqueuedAt), highFrequency)
            queue.a(now)
            if (!scheduler.draining && (scheduler.eventQueue.h.size > 0 || scheduler.healthQueue.h.size > 0)) {
                scheduler.scheduleDrain(0L)
            }
            accepted
        }
    }

    /**
     * Context is fixed at call time (timestamp, app ids, device) and marked frozen, so
     * buildPayload does not re-enrich it when the task runs later. These keys sit on the right of
     * +, so they replace any caller value with the same key.
     */
    fun submitAsync(event: String, fields: Map<String, Any>) {
        val frozen = fields + mapOf(
            "booster_event_timestamp" to System.currentTimeMillis(),
            "booster_sdk_version" to SDK_VERSION,
            "booster_host_app" to HuHuSolteZo.hostApp,
            "booster_app_id" to HuHuSolteZo.appId,
            "booster_app_version" to HuHuSolteZo.appVersion,
            "booster_pro_uuid" to proUuid,
            "booster_device_model" to Build.BRAND + "_" + Build.MODEL,
            "booster_os_version" to Build.VERSION.RELEASE,
            FROZEN_CONTEXT_KEY to true,
        )
        // Each permit taken here is released exactly once: in the task's finally block, or in the
        // catch below when the executor rejects the task.
        if (!inFlightPermits.tryAcquire()) {
            MetricsCollector.incrementError(counters, "vpn_control", "queue_full")
            return
        }
        try {
            executor.value.execute {
                try {
                    reportDefaultMonitor2(event, frozen)
                } finally {
                    inFlightPermits.release()
                }
            }
        } catch (_: RejectedExecutionException) {
            inFlightPermits.release()
            MetricsCollector.incrementError(counters, "vpn_control", "queue_rejected")
        }
    }

    /**
     * Keeps the earliest flush: with one due at 9000, a request for 12000 changes nothing, while a
     * request for 7000 cancels it without interrupting and reschedules. A past target gives delay
     * 0. Nothing is scheduled while paused or while the pending queue is empty.
     */
    fun scheduleFlush(at: Long) {
        if (!flushPaused && pendingQueue.h.size != 0) {
            val current = flushFuture
            if (current == null || flushScheduledAt > at) {
                current?.cancel(false)
                flushScheduledAt = at
                val sequence = ++flushSequence
                val delay = at - SystemClock.elapsedRealtime()
                flushFuture = executor.value.schedule(
                    FlushTask(sequence),
                    if (delay < 0L) 0L else delay,
                    TimeUnit.MILLISECONDS,
                )
            }
        }
    }

    /**
     * Alias of stopHealthTask.
     */
    fun stopHealthReport() = stopHealthTask()

    /**
     * The pipeline's health summary: counters and queue state, sent once a minute through the
     * health queue (kind reporting_health_report).
     */
    /**
     * The monitor queues: drains are scheduled on the task executor (BoosterDispatcher 13), each
     * drained report goes to the monitor SDK (14), and a failed send is counted and logged (15).
     */
    @Suppress("UNCHECKED_CAST")
    private fun newReportScheduler() = Scheduler(
        BoosterDispatcher(0, 13) as (Runnable, Long) -> Unit,
        BoosterDispatcher(0, 14) as (MetricReport, Long) -> Unit,
        BoosterDispatcher(0, 15) as (MetricReport, Exception) -> Unit,
    )

    /**
     * The reporter reads counters, base context and a queue snapshot, and sends each summary, with
     * nulls dropped, into the health queue through tryEnqueue; in debug builds a send is also
     * logged.
     */
    private fun newHealthReporter() = PipelineReporter(
        counters,
        { baseContext() },
        { now -> reportQueues.value.snapshot(now) },
        { fields ->
            val values = buildMap<String, Any> { fields.forEach { (k, v) -> if (v != null) put(k, v) } }
            tryEnqueue("reporting_health_report", "huhubooster.report_pipeline_summary", values, SystemClock.elapsedRealtime())
        },
        { _ ->
            if (HuHuSolteZo.isDebug) BoosterGlobals.logger?.d(TAG, "report pipeline summary sent")
        },
    )

    /**
     * Cancels with interruption and clears the future; the health reporter's own schedule and
     * started flag are left as they are.
     */
    fun stopHealthTask() {
        healthStarted.set(false)
        healthTaskFuture?.cancel(true)
        healthTaskFuture = null
    }

    /**
     * Returns false when the report is sampled out, fails to build or is too large. Otherwise it
     * returns the result of direct delivery, or of insertion into the pending queue when delivery
     * is deferred.
     */
    fun reportEvent(
        eventName: String,
        params: Map<String, Any>?,
        reporter: (String, Map<String, Any>, Long) -> Boolean,
        reportToEventSinks: Boolean = true,
        sample: Boolean = true,
        sampleOverride: Boolean? = null,
        monitorOnly: Boolean = false,
    ): Boolean {
        val health = healthReporter.value
        // The compareAndSet lets only the first caller create the window tracker and start a flush
        // every 60 s, after an initial 60 s delay.
        if (health.started.compareAndSet(false, true)) {
            health.extraMetrics = WindowTracker(
                UUID.randomUUID().toString() + ":health",
                CurrentTimeMillisFunction().invoke(),
                ElapsedRealtimeFunction2().invoke(),
            )
            health.scheduler.scheduleWithFixedDelay({ health.flush() }, 60L, 60L, TimeUnit.SECONDS)
        }
        MetricsCollector.incrementCounter(counters, "booster_report_created_count")
        // sample = false skips sampling; otherwise sampleOverride, when given, replaces
        // SampleRates.shouldSample.
        if (sample && eventName !in alwaysReportEvents) {
            val sampled = sampleOverride ?: SampleRates.shouldSample(eventName)
            if (!sampled) {
                counters.addCounter(1L, "booster_report_sampled_out_count")
                return false
            }
        }
        val normalized = try {
            buildPayload(params, countTruncation = true).also {
                if (!it.containsKey("booster_sample_rate")) {
                    // A caller-supplied rate is kept; otherwise unsampled and always-report events
                    // record 1.0.
                    it["booster_sample_rate"] = if (sample && eventName !in alwaysReportEvents) SampleRates.getSampleRate(eventName) else 1.0
                }
            }
        } catch (_: Exception) {
            // Any exception while building, such as a non-numeric timestamp, rejects the report.
            MetricsCollector.incrementError(counters, "report_payload", "invalid_json")
            return false
        }
        // Entry IP is dropped from startacc events of any other session, even when the caller
        // supplied it.
        if (eventName.startsWith("huhubooster.startacc") && normalized["booster_app_session_id"] != accEntrySessionId) {
            normalized.remove("booster_acc_entry_ip")
        }
        // Measured after normalisation, so added context and sanitisation count toward the 65536
        // limit.
        if (com.bumptech.glide.e.e(eventName, normalized) > 65536L) {
            counters.addCollectionError(1L, "report_payload", "byte_limit")
            counters.addCounter(1L, "booster_report_oversized_count")
            return false
        }
        if (HuHuSolteZo.isDebug) {
            val msg = "reportEvent event=$eventName, msg=${normalized["booster_msg"] ?: ""}"
            BoosterGlobals.logCallback?.invoke(Log.DEBUG, TAG, msg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.d(TAG, msg)
            }
        }
        // Creation time is taken before locking, so any wait for the lock counts toward the
        // report's age.
        val pending = PendingReport(eventName, normalized, reporter, reportToEventSinks, monitorOnly, SystemClock.elapsedRealtime())
        var synchronousResult = false
        // Direct delivery happens only when identity is known, nothing is pending, flushing is not
        // paused and no flush is scheduled; once anything is queued, new reports queue behind it
        // and keep their order. Delivery itself runs outside the lock.
        val shouldDeliver = synchronized(this) {
            val now = SystemClock.elapsedRealtime()
            pendingQueue.a(now)
            val missingIdentity = checkIdentityMissing()
            if (!missingIdentity && pendingQueue.h.size <= 0 && !flushPaused && flushFuture == null) {
                true
            } else {
                synchronousResult = pendingQueue.c(
                    com.bumptech.glide.e.e(eventName, normalized),
                    now,
                    pending,
                    eventName in highFrequencyEvents,
                )
                logDroppedReports(now)
                // Missing identity retries 5 s later; otherwise the flush goes at max(now,
                // nextFlushBase): now 20000 with base 23000 gives 23000.
                scheduleFlush(if (missingIdentity) now + 5_000 else maxOf(now, nextFlushBase))
                false
            }
        }
        return if (shouldDeliver) deliver(pending) else synchronousResult
    }

    /**
     * These kind-tagged reporters are the callbacks handed to reportEvent; only the kind
     * "reporting_health_report" changes which queue is used.
     */
    fun reportDefaultMonitor(event: String, params: Map<String, Any>, createdAtElapsedMs: Long): Boolean =
        tryEnqueue("default", event, params, createdAtElapsedMs)

    fun reportNetworkRequestMonitor(event: String, params: Map<String, Any>, createdAtElapsedMs: Long): Boolean =
        tryEnqueue("network_request", event, params, createdAtElapsedMs)

    fun reportNetworkRouteMonitor(event: String, params: Map<String, Any>, createdAtElapsedMs: Long): Boolean =
        tryEnqueue("network_route", event, params, createdAtElapsedMs)

    fun reportTrafficMonitor(event: String, params: Map<String, Any>, createdAtElapsedMs: Long): Boolean =
        tryEnqueue("traffic", event, params, createdAtElapsedMs)

    fun reportNetworkEndpointProbeMonitor(event: String, params: Map<String, Any>, createdAtElapsedMs: Long): Boolean =
        tryEnqueue("network_endpoint_probe", event, params, createdAtElapsedMs)

    fun reportNetworkLinkProbeMonitor(event: String, params: Map<String, Any>, createdAtElapsedMs: Long): Boolean =
        tryEnqueue("network_link_probe", event, params, createdAtElapsedMs)

    /**
     * When the controller is ready, the event goes only to the controller, and is dropped if it
     * has no instance; otherwise it takes the local path with the default reporter.
     */
    fun reportDefaultMonitor2(event: String, params: Map<String, Any>?) {
        if (VpnController.ready) {
            VpnController.instance?.reportMetric("default", event, params)
            return
        }
        reportEvent(event, params, ::reportDefaultMonitor)
    }

    /**
     * Local endpoint and link events go through recordProbeResult, which also feeds probe
     * observations.
     */
    fun reportEndpointMonitor(event: String, params: Map<String, Any>) {
        if (VpnController.ready) {
            VpnController.instance?.reportMetric("endpoint", event, params)
            return
        }
        recordProbeResult(event, params, endpoint = true)
    }

    fun reportLinkMonitor(event: String, params: Map<String, Any>) {
        if (VpnController.ready) {
            VpnController.instance?.reportMetric("link", event, params)
            return
        }
        recordProbeResult(event, params, endpoint = false)
    }

    /**
     * Always takes the local path, with no controller check.
     */
    fun reportNetworkRequestMonitor2(event: String, params: Map<String, Any>?) {
        reportEvent(event, params, ::reportNetworkRequestMonitor)
    }

    fun reportNetworkRouteMonitor2(event: String, params: Map<String, Any>?) {
        if (VpnController.ready) {
            VpnController.instance?.reportMetric("route", event, params)
            return
        }
        reportEvent(event, params, ::reportNetworkRouteMonitor)
    }

    /**
     * The controller receives params as given, nulls included; the local path drops null values
     * first.
     */
    fun reportTrafficMonitor2(event: String, params: Map<String, Any?>?) {
        if (VpnController.ready) {
            VpnController.instance?.reportMetric("traffic", event, params)
            return
        }
        reportEvent(event, params?.let { p -> buildMap { p.forEach { (k, v) -> if (v != null) put(k, v) } } }, ::reportTrafficMonitor)
    }

    /**
     * Merges base context under the probe params, records success or failure observations for the
     * active probe session, and derives a per-round sample decision before calling reportEvent.
     */
    fun recordProbeResult(
        event: String,
        params: Map<String, Any>,
        endpoint: Boolean,
    ) {
        val context = baseContext()
        val probeParams = LinkedHashMap(params)
        val route = when (event) {
            "huhubooster.observatory_proxy_probe_success",
            "huhubooster.observatory_proxy_probe_fail",
            -> "proxy"

            "huhubooster.observatory_direct_probe_success",
            "huhubooster.observatory_direct_probe_fail",
            -> "direct"

            else -> null
        }
        // Proxy and direct observatory probes get fixed descriptive fields, and a port from
        // booster_probe_url: an explicit port such as 8080 is kept, otherwise https gives 443 and
        // anything else 80; a URL that fails to parse leaves the port unset.
        if (route != null) {
            probeParams["booster_probe_method"] = "http_get"
            probeParams["booster_probe_scope"] = "${route}_to_target"
            probeParams["booster_probe_route"] = route
            probeParams["booster_probe_success_rule"] = "http_response"
            probeParams["booster_missing_capabilities"] = "probe_round_id"
            try {
                val uri = URI(probeParams["booster_probe_url"].toString())
                probeParams["booster_probe_port"] = uri.port.takeIf { it > 0 } ?: if (uri.scheme == "https") 443 else 80
            } catch (_: Exception) {
            }
        }
        // Probe params override context on key clashes.
        val fullParams = context + probeParams
        val success = when (event) {
            "huhubooster.observatory_proxy_probe_success",
            "huhubooster.observatory_direct_probe_success",
            "huhubooster.network_probe_bw_success",
            "huhubooster.network_probe_rtt_success",
            -> true
            "huhubooster.observatory_proxy_probe_fail",
            "huhubooster.observatory_direct_probe_fail",
            "huhubooster.network_probe_bw_fail",
            "huhubooster.network_probe_rtt_fail",
            -> false
            else -> null
        }
        if (success != null) {
            // Failures read booster_cost_time, successful endpoint probes booster_obs_delay and
            // successful link probes booster_net_rtt; a negative or non-numeric value gives a null
            // cost.
            val metric = when {
                !success -> "booster_cost_time"
                endpoint -> "booster_obs_delay"
                else -> "booster_net_rtt"
            }
            val cost = (fullParams[metric] as? Number)?.toLong()?.takeIf { it >= 0L }
            // Error code 11004 marks the outcome skipped whether or not the event name says
            // success.
            val outcome = if (fullParams["booster_error_code"] == 11004) "skipped" else if (success) "success" else "fail"
            val recorded = LinkedHashMap<String, Any>()
            for (entry in fullParams.entries) {
                if (entry.key !in ProbeReporter.excludedKeys) {
                    recorded[entry.key] = entry.value
                }
            }
            // Recorded only for the session ProbeReporter is tracking, checked under its lock.
            synchronized(ProbeReporter.lock) {
                if (ProbeReporter.activeSessionId != null &&
                    fullParams["booster_app_session_id"] == ProbeReporter.activeSessionId
                ) {
                    ProbeReporter.record(Observation(LinkedHashMap<String, Any?>(recorded), endpoint, outcome, cost))
                }
            }
        }
        val roundId = fullParams["booster_probe_round_id"] as? String
        val method = fullParams["booster_probe_method"] as? String
        // Summary events and events without both a round id and a method get no round rate;
        // otherwise an explicit booster_sample_rate wins over the configured
        // "probe_round:<method>" rate.
        val sampleRate = if (
            event != "huhubooster.endpoint_probe_summary" &&
            event != "huhubooster.link_probe_summary" && roundId != null && method != null
        ) {
            (fullParams["booster_sample_rate"] as? Number)?.toDouble()
                ?: SampleRates.getSampleRate("probe_round:$method")
        } else {
            null
        }
        // The rate is written into the params, so reportEvent keeps it instead of setting its own.
        val rateParams = fullParams + sampleRate?.let { mapOf("booster_sample_rate" to it) }.orEmpty()
        val reporter = if (endpoint) ::reportNetworkEndpointProbeMonitor else ::reportNetworkLinkProbeMonitor
        // Whole probe rounds are sampled together: FNV-1a of the round id mapped onto [0, 1).
        val sampleOverride = sampleRate?.let { rate ->
            require(!rate.isInfinite() && !rate.isNaN() && 0.0 <= rate && rate <= 1.0)
            if (rate == 1.0) {
                true
            } else if (rate == 0.0) {
                false
            } else {
                var hash = 2166136261L
                // roundId is non-null here because sampleRate is only set when a round id exists;
                // each event of one round hashes the same, so the whole round is kept or dropped
                // together.
                for (b in roundId!!.toByteArray(Charsets.UTF_8)) {
                    hash = ((hash xor (b.toLong() and 0xffL)) * 16777619L) and 0xffffffffL
                }
                // With rate 0.25, a hash of 1073741824 maps to exactly 0.25, which is not below
                // 0.25, so the round is dropped.
                hash / 4.294967296E9 < rate
            }
        }
        // With no round rate, sampleOverride is null and SampleRates decides, unless the event is
        // always reported.
        reportEvent(
            event,
            rateParams,
            reporter,
            sampleOverride = sampleOverride,
        )
    }
}
