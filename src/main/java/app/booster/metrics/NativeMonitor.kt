/*
 * Drives a monitoring session in the XrayCore native library through reflective calls. start
 * configures the session from a JSON payload and records the active session id. markReady and
 * updateContext forward to the library only while that session is active, and drain pulls a
 * snapshot and feeds its counts into ReportDispatcher counters. The four methods are synchronized
 * on the object, while the volatile fields let other threads read session state without the lock.
 */
package app.booster.metrics

import XrayCore.XrayCore
import booster.request.ReportDispatcher
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.seldenia.booster.api.MonitoringConfig

// Calls the XrayCore monitoring functions by reflection.
object NativeMonitor {
    @Volatile
    var monitoringId: String? = null

    @Volatile
    var activeSessionId: String? = null

    @Volatile
    var reportedKeys: String =
        "tcp_target_result,udp_metrics,game_filter,node_target_ack,probe_round_id"

    @Volatile
    var ready = false

    val GSON = Gson()

    /**
     * Drops entries whose keys start with two underscores before the context is sent to the native
     * side.
     */
    private fun contextSnapshot(): Map<String, Any?> =
        ReportDispatcher.baseContext().filterNot { it.key.startsWith("__") }

    /**
     * Looks up a public static XrayCore method by name and parameter types and calls it with no
     * receiver; a missing method or an exception inside it surfaces as a
     * ReflectiveOperationException, which callers catch.
     */
    internal fun invokeXray(name: String, cs: Array<Class<*>>, os: Array<Any?>): Any? =
        XrayCore::class.java.getMethod(name, *cs).invoke(null, *os)

    @Synchronized
    fun start(sessionId: String, gameFilter: Boolean, config: MonitoringConfig): Boolean {
        // These are cleared first, so a failed or throwing start leaves no active session and
        // later drain, markReady and updateContext calls are ignored.
        activeSessionId = null
        ready = false
        return try {
            val payload = GSON.toJson(
                mapOf(
                    "session_id" to sessionId,
                    "game_filter" to gameFilter,
                    "revision" to config.revision,
                    "first_response_ms" to config.firstResponseThresholdMs,
                    "udp_gap_ms" to config.udpGapThresholdMs,
                    "udp_active_ms" to config.activityThresholdMs,
                    "probe_pair_max_delta_ms" to config.probePairMaxDeltaMs,
                    "probe_pair_wait_ms" to config.probePairWaitMs,
                    "probe_degrade_tolerance_ms" to config.probeDegradeToleranceMs,
                    "context" to contextSnapshot()
                )
            )
            (invokeXray(
                "configureMonitoring",
                arrayOf(String::class.java),
                arrayOf(payload)
            ) as? String).isNullOrEmpty().apply {
                // A null, empty or non-string result from configureMonitoring counts as success;
                // any other string means failure and start returns false.
                if (this) {
                    activeSessionId = sessionId
                    ready = true
                    // For example, gameFilter true, no firstResponseThresholdMs and both UDP
                    // thresholds set gives
                    // node_target_ack,dns_cache_status,dns_response_rcode,first_response_threshold.
                    reportedKeys = listOfNotNull(
                        "node_target_ack",
                        "dns_cache_status",
                        "dns_response_rcode",
                        "game_filter".takeUnless { gameFilter },
                        "first_response_threshold".takeIf { config.firstResponseThresholdMs == null },
                        "udp_gap_threshold".takeIf {
                            config.udpGapThresholdMs == null || config.activityThresholdMs == null
                        }
                    ).joinToString(",")
                }
            }
        } catch (_: ReflectiveOperationException) {
            // Only reflection and linkage failures become false; other exceptions propagate to the
            // caller.
            false
        } catch (_: LinkageError) {
            false
        }
    }

    // A final drain clears the active session, whatever its outcome.
    @Synchronized
    fun drain(id: String, allowCompletedSession: Boolean): NativeMonitoringSnapshot? {
        // A drain for any id other than the active session returns null without touching the
        // library.
        if (activeSessionId != id) return null
        try {
            // A null or non-string output throws through error and lands in the snapshot_error
            // fallback, as does any exception thrown while the counters are updated.
            val output = invokeXray(
                "drainMonitoring",
                arrayOf(Boolean::class.javaPrimitiveType!!),
                arrayOf(allowCompletedSession)
            ) as? String ?: error("Missing monitoring snapshot")
            return c_2.m(output).also {
                reportedKeys = it.missing.joinToString(",")
                // The created count adds sampled-out and detail-dropped records together, while
                // sampled_out counts only the former: sampledOut 3 and detailDropped 2 add 5 and
                // 3.
                it.sampledOut.plus(it.detailDropped).takeIf { it > 0 }
                    ?.let { count ->
                        ReportDispatcher.counters.incrementCounter(
                            "booster_report_created_count",
                            count
                        )
                    }
                it.sampledOut.takeIf { it > 0 }?.let { count ->
                    ReportDispatcher.counters.incrementCounter(
                        "booster_report_sampled_out_count",
                        count
                    )
                }
                it.collectionErrors.takeIf { it > 0 }?.let { count ->
                    ReportDispatcher.counters.incrementError(
                        "xray_snapshot",
                        "native_collection_error",
                        count
                    )
                }
                it.omitted.takeIf { it > 0 }?.let { count ->
                    ReportDispatcher.counters.incrementCounter("booster_detail_omitted_count", count)
                }
            }
        } catch (_: Exception) {
            ReportDispatcher.counters.incrementError("xray_snapshot",
                "snapshot_error"
            )
            // The fallback has no records, marks the summary incomplete and lists xray_snapshot as
            // missing, and reportedKeys keeps its previous value.
            return NativeMonitoringSnapshot(
                emptyList(),
                mapOf("booster_summary_complete" to 0),
                listOf("xray_snapshot")
            )
        } catch (_: LinkageError) {
            // LinkageError is not an Exception, so it needs its own branch.
            ReportDispatcher.counters.incrementError("xray_snapshot",
                "unsupported"
            )
            return NativeMonitoringSnapshot(
                emptyList(),
                mapOf("booster_summary_complete" to 0),
                listOf("xray_snapshot")
            )
        } finally {
            // A non-final drain keeps the session active, so later drains, markReady and
            // updateContext still reach the library.
            if (allowCompletedSession) activeSessionId = null
        }
    }

    @Synchronized
    fun markReady(id: String) {
        // Failures are counted under ready_error rather than thrown.
        if (activeSessionId != id) return
        try {
            invokeXray("markMonitoringReady", emptyArray(), emptyArray())
        } catch (_: ReflectiveOperationException) {
            ReportDispatcher.counters.incrementError("xray_snapshot",
                "ready_error"
            )
        } catch (_: LinkageError) {
            ReportDispatcher.counters.incrementError("xray_snapshot",
                "ready_error"
            )
        }
    }

    @Synchronized
    fun updateContext() {
        // With no active session the context push is skipped.
        activeSessionId ?: return
        try {
            invokeXray(
                "updateMonitoringContext",
                arrayOf(String::class.java),
                arrayOf(GSON.toJson(contextSnapshot()))
            )
        } catch (_: ReflectiveOperationException) {
            ReportDispatcher.counters.incrementError("xray_snapshot",
                "context_error"
            )
        } catch (_: LinkageError) {
            ReportDispatcher.counters.incrementError("xray_snapshot",
                "context_error"
            )
        }
    }
}
