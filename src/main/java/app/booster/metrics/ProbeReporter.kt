/*
 * Aggregates probe results for one active session at a time and turns them into windowed summary
 * events. startSession closes out the previous session's final window, installs a fresh
 * WindowTracker and ProbeAggregator, and schedules a task every 60 seconds. recordAttempts feeds
 * success and fail observations for the matching session into the aggregator. drainSummaries turns
 * each aggregated group into a MonitoringRecord for the current window and then resets the
 * aggregator, and endSession drains the last window. Shared state changes under lock, and
 * dispatchEvents sends records to ReportDispatcher after the lock is released.
 */
package app.booster.metrics

import android.os.SystemClock
import app.background.BackgroundTask
import com.google.gson.Gson
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import booster.request.ReportDispatcher

object ProbeReporter {
    /**
     * Guards sessionId, activeSession, aggregator and flushFuture.
     */
    internal val lock = Any(); private var sessionId: String? = null
    private var activeSession: WindowTracker? = null
    private var aggregator = ProbeAggregator(); private var flushFuture: ScheduledFuture<*>? = null
    /**
     * A single scheduler thread runs the periodic task.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor(com.applovin.impl.communicator.a_2(11))
    /**
     * Per-probe fields, stripped from a message so that probes to the same target share one
     * aggregation context.
     */
    val PROBE_KEYS = setOf(
        "booster_probe_id",
        "booster_probe_round_id",
        "booster_probe_number",
        "booster_msg",
        "booster_error_code",
        "booster_error_stage",
        "booster_error_reason",
        "booster_probe_attempt_count",
        "booster_probe_success_count",
        "booster_net_rtt",
        "booster_net_loss",
        "booster_net_bw",
        "booster_obs_delay",
        "booster_cost_time",
        "booster_event_timestamp",
        "booster_event_time",
    )

    /** Per-probe keys, left out of the context a probe result is grouped under. */
    val excludedKeys: Set<String> get() = PROBE_KEYS

    /** The session whose probe results are aggregated; null when none. Read under lock. */
    val activeSessionId: String? get() = sessionId

    /** Adds one probe result to the current window. Callers hold lock. */
    fun record(observation: Observation) = aggregator.recordObservation(observation)

    fun startSession(id: String) {
        val dispatched = synchronized(lock) {
            // Drained before aggregator is replaced, so the previous session's results close out
            // its own window.
            val previous = drainSummaries(finalWindow = true)
            sessionId = id
            activeSession = WindowTracker(
                "$id:probes",
                System.currentTimeMillis(),
                SystemClock.elapsedRealtime(),
            )
            aggregator = ProbeAggregator()
            // cancel(false) lets a run already in progress finish.
            flushFuture?.cancel(false)
            flushFuture = executor.scheduleWithFixedDelay(
                BackgroundTask(20),
                60L,
                60L,
                TimeUnit.SECONDS,
            )
            previous
        }
        // Dispatched after the lock is released, so ReportDispatcher calls run without holding it.
        dispatched.dispatchEvents()
    }

    /**
     * Callers in this object hold lock. With no session, or when nextWindow yields null, this
     * returns nothing and leaves the groups intact. Otherwise it builds one record per group from
     * the window fields, counts and non-empty histograms, with booster_sample_rate replaced by
     * 1.0.
     */
    fun drainSummaries(finalWindow: Boolean): List<MonitoringRecord> {
        val tracker = activeSession ?: return emptyList()
        val window = tracker.nextWindow(SystemClock.elapsedRealtime(), finalWindow)
            ?: return emptyList()
        val aggregated = aggregator
        return aggregated.groups.map { (_, group) ->
            val ctx = group.context
            val failHist = group.failHist
            val histogram = group.successHist
            val params = ctx.toMutableMap().apply {
                remove("booster_sample_rate")
                putAll(window)
                // The event time is the end of the window.
                put("booster_event_timestamp", window.getValue("booster_window_end_ms"))
                put("booster_probe_success_count", group.success)
                put("booster_probe_fail_count", group.fail)
                put("booster_probe_cancelled_count", group.cancelled)
                put("booster_probe_skipped_count", group.skipped)
                put("booster_probe_longest_failure_streak", group.longestFailureStreak)
                if (ctx["booster_probe_method"] in ProbeAggregator.PROBE_METHODS) {
                    put("booster_rtt_jitter_sum_ms", group.jitterSum)
                    put("booster_rtt_jitter_sample_count", group.jitterCount)
                }
                if (histogram.total() > 0) {
                    put("booster_probe_delay_hist", Gson().toJson(histogram.counts))
                    put("booster_probe_delay_sum_ms", group.sum)
                    put("booster_probe_delay_max_ms", group.max!!)
                }
                if (failHist.total() > 0) put("booster_probe_fail_cost_hist", Gson().toJson(failHist.counts))
                put("booster_sample_rate", 1.0)
                // 1 only when the aggregator dropped no details in this window; the dropped count
                // is reported either way.
                put("booster_details_complete", if (aggregated.droppedCount == 0L) 1 else 0)
                put("booster_detail_omitted_count", aggregated.droppedCount)
            }
            MonitoringRecord(
                if (group.endpoint) "huhubooster.endpoint_probe_summary" else "huhubooster.link_probe_summary",
                params,
            )
        }
            .also {
                // Streaks survive only for contexts seen in this window, because retainAll runs
                // before the groups are cleared.
                aggregated.streaks.keys.retainAll(aggregated.groups.keys)
                aggregated.groups.clear()
                aggregated.droppedCount = 0
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun List<MonitoringRecord>.dispatchEvents() {
        forEach { (name, params) ->
            if (name == "huhubooster.endpoint_probe_summary") ReportDispatcher.reportEndpointMonitor(
                name,
                params as Map<String, Any>,
            )
            else ReportDispatcher.reportLinkMonitor(name, params as Map<String, Any>)
        }
    }

    fun endSession(id: String?) {
        val dispatched = synchronized(lock) {
            // Only the current session id can end it, and this return leaves the whole function,
            // so nothing is dispatched; a null id matches when no session is active.
            if (sessionId != id) return
            drainSummaries(finalWindow = true)
                .also {
                    // The aggregator is not replaced here; the next startSession does that.
                    sessionId = null
                    activeSession = null
                    flushFuture?.cancel(false)
                    flushFuture = null
                }
        }
        dispatched.dispatchEvents()
    }

    fun recordAttempts(
        msg: LinkedHashMap<String, Any?>,
        attemptCount: Int,
        successCount: Int,
        rttSamples: ArrayList<Long?>,
    ) {
        // Fails on a negative successCount or on more successes than attempts.
        require(attemptCount >= successCount && successCount >= 0)
        synchronized(lock) {
            // Results are dropped when no session is active or when they belong to another
            // session.
            if (sessionId == null || msg["booster_app_session_id"] != sessionId) return
            val context = LinkedHashMap(msg.filterKeys { it !in PROBE_KEYS })
            val currentSuccessCount = successCount

            // The last RTT is cleared unless every attempt succeeded and each success has a sample
            val first = !(currentSuccessCount >= attemptCount && rttSamples.size == currentSuccessCount)
            // e.g. 3 attempts, 2 successes and samples [30, 40]: first is true, so the last RTT is
            // cleared before each success (30, then 40), then one fail is recorded; with 2
            // attempts, 2 successes and 2 samples nothing is cleared.
            if (first) aggregator.clearLastRtt(context)
            repeat(currentSuccessCount) {
                if (first) aggregator.clearLastRtt(context)
                // A missing sample becomes a null RTT.
                aggregator.recordObservation(Observation(context, true, "success", rttSamples.getOrNull(it)))
            }
            repeat(attemptCount - currentSuccessCount) { aggregator.recordObservation(Observation(context, true,
                "fail", null)) }
        }
    }
}
