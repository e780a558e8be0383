/*
 * Builds one pipeline summary per flush by merging the base metrics, the drained health metrics,
 * the next window from the attached WindowTracker and the pending-queue stats. It then hands the
 * summary to pendingQueue and sends each snapshot that p0.h returns for the current time. Drop,
 * expiry and oversize counters are reported as the change since the previous flush, using the
 * stats kept in lastStats. A snapshot whose send throws is queued again with its original
 * createdAt. reportCompleter runs only after reportSender returns, and any exception it throws is
 * ignored.
 */
package app.booster.metrics

import booster.request.ElapsedRealtimeFunction2
import com.applovin.impl.communicator.a_2
import com.bumptech.glide.e
import com.google.android.gms.internal.ads.p0
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class PipelineReporter(
    private val health: MetricsCollector,
    private val baseMetricsProvider: () -> Map<String, Any?>,
    private val pendingStatsProvider: (Long) -> PendingQueueHealth,
    private val reportSender: (Map<String, Any?>) -> Unit,
    private val reportCompleter: (Map<String, Any?>) -> Unit,
    extraMetricsProvider: (() -> Map<String, Any?>)? = null,
) {
    /**
     * Optional source of per-window metrics; while null, the summary simply has no window fields.
     */
    var windowMetrics: WindowTracker? = null

    /** Set once the periodic flush is scheduled (ReportDispatcher starts it once per process). */
    val started = AtomicBoolean(false)

    /** The window the summaries are sliced by (the name ReportDispatcher sets it by). */
    var extraMetrics: WindowTracker?
        get() = windowMetrics
        set(value) {
            windowMetrics = value
        }

    fun flush() = flushSummary()

    val scheduler = Executors.newSingleThreadScheduledExecutor(a_2(12))

    private val isFlushing = AtomicBoolean(false)

    private val pendingQueue = p0<Snapshot>(4, 128L * 1024L)

    private var lastStats = PendingQueueHealth(0, 0L, 0L, 0L, 0L, null)


    /**
     * Synchronized so that two flushes cannot interleave reads and writes of lastStats, which
     * would skew the delta counters.
     */
    @Synchronized
    internal fun flushSummary() {
        val now = ElapsedRealtimeFunction2.elapsedRealtimeRef()
        val stats = pendingStatsProvider(now)
        val fields = LinkedHashMap<String, Any?>(baseMetricsProvider())
        fields.putAll(health.drain())
        // Passes false as the second argument of nextWindow; whatever it returns is merged over
        // the health fields.
        val extraMetrics = windowMetrics?.nextWindow(now, false)
        fields.putAll(extraMetrics ?: emptyMap())
        fields["booster_pending_count"] = stats.count
        fields["booster_pending_estimated_bytes"] = stats.bytes
        // Delta since the last flush. For example, capacityDropped of 10 at the previous flush and
        // 13 now reports 3.
        fields["booster_pending_drop_count"] = stats.capacityDropped - lastStats.capacityDropped
        fields["booster_pending_expired_count"] = stats.expired - lastStats.expired
        fields["booster_pending_oversized_count"] = stats.oversized - lastStats.oversized
        // The oldest-age field is left out entirely when the stats give no age.
        stats.oldestAgeMs?.let { fields["booster_pending_oldest_age_ms"] = it }
        fields["booster_missing_capabilities"] = NativeMonitor.reportedKeys
        fields["booster_sample_rate"] = 1.0
        // Updated only after every delta above is computed, so the next flush measures from this
        // flush's stats.
        lastStats = stats
        val summarySnapshot = Snapshot(fields, now)
        @Suppress("UNCHECKED_CAST")
        pendingQueue.c(e.e("huhubooster.report_pipeline_summary", fields as Map<String, Any>), now, summarySnapshot, false)
        // Covers the summary just queued as well as any earlier snapshots that p0.h hands back at
        // this time.
        for (queued in p0.h(pendingQueue, now)) {
            try {
                reportSender(queued.fields)
            } catch (exception: Exception) {
                // Failed sends go back into the queue for a later flush
                pendingQueue.c(e.e("huhubooster.report_pipeline_summary", queued.fields), queued.createdAt, queued, false)
                continue
            }
            try {
                reportCompleter(queued.fields)
            } catch (exception: Exception) {
            }
        }
    }
}
