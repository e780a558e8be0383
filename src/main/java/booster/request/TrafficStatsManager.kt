/*
 * Collects traffic statistics from the native Xray core and sends them as reports through
 * ReportDispatcher. start captures the base report context, creates the session window trackers
 * and schedules a repeating BoosterTask, and stop cancels that task. reportSessionTraffic only
 * works between start and stop. It sends cumulative uplink and downlink totals in KB.
 * reportDestTraffic sends per-destination entries split into batches, covering either the whole
 * session or the window since the previous snapshot. Failures go to the log callback and to the
 * logger or android.util.Log.
 */
package booster.request

import XrayCore.XrayCore
import android.os.SystemClock
import android.util.Log
import app.booster.metrics.BoosterJsonUtils
import app.booster.metrics.WindowTracker
import app.booster.task3.BoosterTask
import app.booster5.BoosterSettings
import com.google.gson.reflect.TypeToken
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.DestTrafficEntry
import com.seldenia.booster.dto.TrafficStats
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object TrafficStatsManager {

    /**
     * Guards start and stop: because of compareAndSet, only the first of repeated start or stop
     * calls takes effect, and reportSessionTraffic returns while this is false.
     */
    val running = AtomicBoolean(false)
    private var reportTask: ScheduledFuture<*>? = null

    /**
     * Has a single thread, so scheduled report runs never overlap each other.
     */
    private val scheduler: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r) }

    /**
     * Base report context captured at start; buildSessionWindow puts it under every session
     * window.
     */
    private var baseFields: Map<String, Any?> = emptyMap()
    /**
     * Holds the same map as baseFields, is assigned at the same moment and can be read from
     * outside.
     */
    var baseFieldsCopy: Map<String, Any?> = emptyMap()

    // Window trackers for the traffic and dest traffic streams of the current session
    var sessionTraffic: WindowTracker? = null
    /**
     * Tracker whose nextWindow supplies the window fields for dest traffic reports other than the
     * session summary.
     */
    private var destTrafficSession: WindowTracker? = null
    /**
     * Monotonic start time used to measure the session duration; sessionStartWallMs is the
     * wall-clock start that durations are added to.
     */
    private var sessionStartElapsedMs: Long = 0L
    private var sessionStartWallMs: Long = 0L

    // Session level traffic totals
    @Volatile var proxyUplinkTotal: Long = 0L
    @Volatile var proxyDownlinkTotal: Long = 0L
    @Volatile var directUplinkTotal: Long = 0L
    @Volatile var directDownlinkTotal: Long = 0L
    @Volatile var kcpUplinkTotal: Long = 0L
    @Volatile var kcpDownlinkTotal: Long = 0L

    // Base fields for the next dest traffic snapshot report
    private var snapshotBaseFields: Map<String, Any?> = emptyMap()

    @Synchronized
    fun start() {
        // A second start while running only logs a warning and keeps the existing schedule and
        // trackers.
        if (!running.compareAndSet(false, true)) {
            BoosterGlobals.logCallback?.invoke(5, "TrafficStatsManager", "Already running.")
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.w("TrafficStatsManager", "Already running.")
            } else {
                Log.w("TrafficStatsManager", "Already running.")
            }
            return
        }

        // Reset traffic baseline
        proxyUplinkTotal = 0L; proxyDownlinkTotal = 0L
        directUplinkTotal = 0L; directDownlinkTotal = 0L
        kcpUplinkTotal = 0L; kcpDownlinkTotal = 0L

        // One baseContext snapshot seeds the session fields, the public copy and the base for the
        // first dest traffic snapshot.
        val fields = ReportDispatcher.baseContext()
        baseFields = fields
        baseFieldsCopy = fields
        snapshotBaseFields = fields
        sessionStartElapsedMs = SystemClock.elapsedRealtime()
        sessionStartWallMs = System.currentTimeMillis()
        // Both trackers share one session id, taken from the base context, or a random UUID when
        // that key is missing.
        val sessionId = baseFields["booster_app_session_id"]?.toString()
            ?: UUID.randomUUID().toString()
        sessionTraffic = WindowTracker(
            snapshotId = "$sessionId:traffic",
            windowStartWallMs = sessionStartWallMs,
            windowStartElapsedMs = sessionStartElapsedMs
        )
        destTrafficSession = WindowTracker(
            snapshotId = "$sessionId:dest_traffic",
            windowStartWallMs = sessionStartWallMs,
            windowStartElapsedMs = sessionStartElapsedMs
        )
        // With a fixed delay, the first run comes 60 s after start and each later run 60 s after
        // the previous one finishes.
        reportTask = scheduler.scheduleWithFixedDelay(
            BoosterTask(this, 5),
            60_000, 60_000, TimeUnit.MILLISECONDS
        )
        BoosterGlobals.logCallback?.invoke(4, "TrafficStatsManager", "TrafficStatsManager started (interval=${60_000}ms).")
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("TrafficStatsManager", "TrafficStatsManager started (interval=${60_000}ms).")
        } else {
            Log.i("TrafficStatsManager", "TrafficStatsManager started (interval=${60_000}ms).")
        }
    }

    @Synchronized
    fun stop() {
        // Stopping when not running does nothing; cancel(false) lets a run that is already in
        // progress finish.
        if (!running.compareAndSet(true, false)) return
        reportTask?.cancel(false)
        reportTask = null

        // The totals are zeroed here, but the trackers and base fields stay until the next start
        // replaces them.
        proxyUplinkTotal = 0L; proxyDownlinkTotal = 0L
        directUplinkTotal = 0L; directDownlinkTotal = 0L
        kcpUplinkTotal = 0L; kcpDownlinkTotal = 0L
        BoosterGlobals.logCallback?.invoke(4, "TrafficStatsManager", "TrafficStatsManager stopped.")
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("TrafficStatsManager", "TrafficStatsManager stopped.")
        } else {
            Log.i("TrafficStatsManager", "TrafficStatsManager stopped.")
        }
    }

    @Synchronized
    fun reportSessionTraffic() {
        // Returns without reporting unless start has run and stop has not.
        if (!running.get()) return

        try {
            // Read cumulative traffic stats from the native core as JSON
            val traffic = XrayCore.getTrafficStats()
            // Any response without an opening brace, such as plain error text, is rejected before
            // parsing.
            if (traffic == null || traffic.isEmpty() || !traffic.contains("{")) {
                val invalidMsg = "Invalid traffic stats response for session summary: $traffic"
                BoosterGlobals.logCallback?.invoke(5, "TrafficStatsManager", invalidMsg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.w("TrafficStatsManager", invalidMsg)
                    return
                }
                Log.w("TrafficStatsManager", invalidMsg)
                return
            }
            // A JSON null parses to null and ends the call without a log line.
            val stats = ApiNetwork.gson.fromJson(traffic, TrafficStats::class.java) ?: return

            // Skip report if all fields are zero (possible Go schema mismatch)
            if (stats.proxy_uplink == 0L && stats.proxy_downlink == 0L &&
                stats.direct_uplink == 0L && stats.direct_downlink == 0L &&
                stats.kcp_uplink == 0L && stats.kcp_downlink == 0L) {
                BoosterGlobals.logCallback?.invoke(5, "TrafficStatsManager", "All traffic stats are zero in session summary, possible schema mismatch or stats not enabled — skipping report")
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.w("TrafficStatsManager", "All traffic stats are zero in session summary, possible schema mismatch or stats not enabled — skipping report")
                } else {
                    Log.w("TrafficStatsManager", "All traffic stats are zero in session summary, possible schema mismatch or stats not enabled — skipping report")
                }
                return
            }

            // Traffic totals are reported in KB
            val trafficFields = mapOf(
                "booster_traffic_proxy_uplink_total" to stats.proxy_uplink / 1024,
                "booster_traffic_proxy_downlink_total" to stats.proxy_downlink / 1024,
                "booster_traffic_direct_uplink_total" to stats.direct_uplink / 1024,
                "booster_traffic_direct_downlink_total" to stats.direct_downlink / 1024,
                "booster_traffic_kcp_uplink_total" to stats.kcp_uplink / 1024,
                "booster_traffic_kcp_downlink_total" to stats.kcp_downlink / 1024,
                "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                "game_uid" to HuHuSolteZo.pendingGameId,
                "package_name" to HuHuSolteZo.pendingGame,
                "node_id" to HuHuSolteZo.region
            )
            // Integer division truncates, so 1,500 bytes become 1 KB and anything under 1,024
            // bytes becomes 0. With map plus, the session window entries replace any traffic
            // fields of the same name.
            val sessionTrafficExact = trafficFields + buildSessionWindow("traffic")

            // The counter kind is added last, so it overrides any field of the same name from the
            // window.
            ReportDispatcher.reportTrafficMonitor2("huhubooster.traffic_session_summary", sessionTrafficExact + mapOf("booster_counter_kind" to "session_total"))
            BoosterGlobals.logCallback?.invoke(4, "TrafficStatsManager", "Reported session traffic summary.")
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("TrafficStatsManager", "Reported session traffic summary.")
                // This return only skips the android.util.Log fallback when a logger exists.
                return
            }
            Log.i("TrafficStatsManager", "Reported session traffic summary.")
        } catch (e: Exception) {
            val errMsg = "Failed to report session traffic summary: ${e.message}"
            BoosterGlobals.logCallback?.invoke(6, "TrafficStatsManager", errMsg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e("TrafficStatsManager", errMsg)
                return
            }
            Log.e("TrafficStatsManager", errMsg)
        }
    }

    /** Reports a single batch without details for an error path, carrying the omit reason. */
    fun reportWithCounters(
        reportId: String,
        reason: String,
        baseParams: Map<String, Any?>
    ) {
        // Each call gets a new random snapshot id, so two error reports do not share one.
        val snapshotId = UUID.randomUUID().toString()
        // Marks the report as batch 1 of 1 with no details, and these keys override entries of the
        // same name in baseParams. Only the dest traffic session summary id is tagged
        // session_total; any other id gets snapshot_total.
        val errorBatch = baseParams + mapOf(
            "booster_snapshot_id" to snapshotId,
            "booster_batch_index" to 1,
            "booster_batch_count" to 1,
            "booster_details_complete" to 0,
            "booster_detail_reported_count" to 0,
            "booster_detail_omit_reason" to reason,
            "booster_counter_kind" to
                if (reportId == "huhubooster.dest_traffic_session_summary") "session_total"
                else "snapshot_total"
        )
        ReportDispatcher.reportTrafficMonitor2(reportId, errorBatch)
    }

    /**
     * Reports the active destination traffic, split into bounded batches.
     * The session summary uses the whole-session window, other reports advance the snapshot tracker.
     */
    fun reportDestTraffic(trafficMonitorReportId: String) {
        try {
            // The session summary covers the time since start and leaves the snapshot tracker
            // untouched.
            val detailed = if (trafficMonitorReportId == "huhubooster.dest_traffic_session_summary") {
                buildSessionWindow("dest_traffic")
            } else {
                // Fields captured at the previous snapshot are combined with the tracker's next
                // window; without a tracker only the captured fields remain.
                val window = snapshotBaseFields + (
                    destTrafficSession?.nextWindow(
                        SystemClock.elapsedRealtime(),
                        false
                    ) ?: emptyMap()
                    )
                // Refreshed after the window is built, so the next snapshot carries the context as
                // it is now. This refresh and the tracker advance both happen before the native
                // data is read, so they still take effect when the call returns early for empty
                // data.
                snapshotBaseFields = ReportDispatcher.baseContext()
                window
            }
            val kind = if (trafficMonitorReportId == "huhubooster.dest_traffic_session_summary") "session_total" else "snapshot_total"
            val counterFields = detailed + mapOf("booster_counter_kind" to kind)
            val jsonStr = XrayCore.getDestTrafficStats()
            // A null, empty or [] result ends the call without any report.
            if (jsonStr.isNullOrEmpty() || jsonStr == "[]") return

            // Skip oversized native JSON
            if (jsonStr.length > 1048576) {
                // Text longer than 1,048,576 characters is not parsed. An error counter is
                // increased and a batch with no details, carrying the reason, is sent instead.
                ReportDispatcher.counters.incrementError("dest_traffic", "native_json_oversized")
                reportWithCounters(trafficMonitorReportId, "native_json_oversized", counterFields)
                return
            }

            val type = object : TypeToken<List<DestTrafficEntry>>() {}.type
            // A null parse result ends the call without a report.
            val entries = ApiNetwork.gson.fromJson<List<DestTrafficEntry>>(jsonStr, type) ?: return
            // Skip entries with zero traffic
            val activeEntries = entries.filter {
                // An entry counts as active if it moved any bytes in either direction.
                it.uplink_bytes > 0 || it.downlink_bytes > 0
            }
            // When no entry is active, only a debug line is written and nothing is reported.
            if (activeEntries.isEmpty()) {
                val idleMsg = "$trafficMonitorReportId — all entries zero, skip"
                BoosterGlobals.logCallback?.invoke(Log.DEBUG, "TrafficStatsManager", idleMsg)
                BoosterGlobals.logger?.d("TrafficStatsManager", idleMsg)
                return
            }
            val summaryMsg = "$trafficMonitorReportId — ${activeEntries.size}/${entries.size} active dest(s): " +
                activeEntries.take(5).joinToString { "${it.dest_ip}:${it.dest_port}(↑${formatBytes(it.uplink_bytes)} ↓${formatBytes(it.downlink_bytes)})" }
            // The log line lists at most the first five active destinations after a count such as
            // 7/12.
            BoosterGlobals.logInfo("TrafficStatsManager", summaryMsg)

            // Partition the active entries into bounded batches
            val snapshot = BoosterJsonUtils.chunkPayloads(ArrayList<Any?>(activeEntries), ApiNetwork.gson)
            // chunkPayloads decides both the batches and how many entries they hold; entries
            // beyond reportedCount are not sent.
            val batches = snapshot.batches
            val reportedCount = snapshot.reportedCount
            // For example, 120 active entries with 100 reported gives 20 omitted.
            val omittedCount = activeEntries.size - reportedCount

            // The omitted count is added even when it is zero; the warning below is logged only
            // when entries were left out.
            ReportDispatcher.counters.addCounter(omittedCount.toLong(), "booster_detail_omitted_count")
            if (omittedCount > 0) {
                BoosterGlobals.logWarn("TrafficStatsManager", "$trafficMonitorReportId — bounded details: reported=$reportedCount total=${activeEntries.size}")
            }

            // Without batches a single report still carries the snapshot metadata
            if (batches.isEmpty()) {
                // Without batches, one report is still sent, using the parameters for index 0.
                ReportDispatcher.reportTrafficMonitor2(trafficMonitorReportId, counterFields + snapshot.toReportParams(0))
            }

            batches.forEachIndexed { index, batch ->
                val batchIdx = index + 1
                // toReportParams takes the zero-based index while the message uses batchIdx, so
                // the first of three batches reads batch=1/3.
                val batchParams = snapshot.toReportParams(index)
                val batchMeta = batchParams + mapOf(
                    "booster_dest_traffic_dest" to batch.json,
                    "booster_msg" to "${batch.count} dest(s), batch=$batchIdx/${batches.size}, reported=$reportedCount total=${activeEntries.size}",
                    "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                    "game_uid" to HuHuSolteZo.pendingGameId,
                    "package_name" to HuHuSolteZo.pendingGame,
                    "node_id" to HuHuSolteZo.region
                )
                // counterFields come last, so their window and base fields override any batch
                // fields with the same name.
                ReportDispatcher.reportTrafficMonitor2(trafficMonitorReportId, batchMeta + counterFields)
            }
        } catch (e: Exception) {
            // Any failure increases an error counter and sends a batch with no details and the
            // reason invalid_entry. That batch is built on the whole-session window, whatever the
            // report id.
            ReportDispatcher.counters.incrementError("dest_traffic", "snapshot_error")
            reportWithCounters(trafficMonitorReportId, "invalid_entry", buildSessionWindow("dest_traffic"))
            val errMsg = "Failed to report dest traffic ($trafficMonitorReportId): ${e.message}"
            BoosterGlobals.logCallback?.invoke(6, "TrafficStatsManager", errMsg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e("TrafficStatsManager", errMsg)
            } else {
                Log.e("TrafficStatsManager", errMsg)
            }
        }
    }

    fun buildSessionWindow(trafficMonitorReportId: String): Map<String, Any?> {
        // The duration uses the monotonic clock, so wall-clock changes don't alter it, and the
        // clamp keeps it at zero or more.
        val durationMs = (SystemClock.elapsedRealtime() - sessionStartElapsedMs).coerceAtLeast(0L)
        // End and event time are the wall-clock start plus the duration: a start at 1,000,000 ms
        // with 90,000 ms elapsed gives 1,090,000. The window keys override base fields of the same
        // name, and window_final is always 1.
        return baseFields + mapOf(
            "booster_window_id" to "${baseFields["booster_app_session_id"]}:$trafficMonitorReportId:session",
            "booster_window_start_ms" to sessionStartWallMs,
            "booster_window_end_ms" to sessionStartWallMs + durationMs,
            "booster_window_duration_ms" to durationMs,
            "booster_window_final" to 1,
            "booster_acc_session_duration_ms" to durationMs,
            "booster_event_timestamp" to sessionStartWallMs + durationMs
        )
    }

    fun formatBytes(bytes: Long): String {
        // Below 1,024 bytes the text shows whole bytes, e.g. 512B; otherwise it shows KB with one
        // decimal, e.g. 1,536 bytes gives 1.5KB. The format follows the default locale, so the
        // decimal separator can differ.
        return if (bytes < 1024) "${bytes}B" else "${"%.1f".format(bytes / 1024.0)}KB"
    }

}
