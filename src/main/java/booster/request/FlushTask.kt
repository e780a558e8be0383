package booster.request

import android.os.SystemClock
import com.google.android.gms.internal.ads.p0

/**
 * Delivers the reports ReportDispatcher queued while direct delivery was not allowed (scheduled by
 * scheduleFlush). Only the latest schedule runs: an older sequence does nothing. While the
 * identity is still missing the flush is put off by 5 s again.
 */
internal class FlushTask(private val sequence: Long) : Runnable {
    override fun run() {
        val batch: List<PendingReport>
        synchronized(ReportDispatcher) {
            if (sequence != ReportDispatcher.flushSequence) return
            ReportDispatcher.flushFuture = null
            val now = SystemClock.elapsedRealtime()
            if (ReportDispatcher.checkIdentityMissing()) {
                ReportDispatcher.scheduleFlush(now + 5_000L)
                return
            }
            batch = p0.h(ReportDispatcher.pendingQueue, now)
        }
        // Delivered outside the lock, in queue order, so slow sinks do not block reporters.
        for (report in batch) {
            ReportDispatcher.deliver(report)
        }
    }
}
