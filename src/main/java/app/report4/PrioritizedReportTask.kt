package app.report4

import fileinfo.MetricListener
import reporting.ReportSink

import java.util.concurrent.atomic.AtomicInteger

class PrioritizedReportTask(
    val reportData: MetricListener?,
    val reportSink: ReportSink?
) : Comparable<PrioritizedReportTask> {

    /**
     * Each instance takes the next value of a process-wide counter, so creation order becomes its
     * sort key.
     */
    val order = sequence.getAndIncrement()

    var callback: Runnable? = null

    /** The runnable a queued task runs (the thread pool's dispatch names its callback so). */
    var runnable: Runnable?
        get() = callback
        set(value) {
            callback = value
        }

    // Earlier-created tasks sort first.
    override fun compareTo(other: PrioritizedReportTask): Int {
        return when {
            order > other.order -> 1
            order < other.order -> -1
            else -> 0
        }
    }

    companion object {
        @JvmField
        val sequence = AtomicInteger(0)
    }
}
