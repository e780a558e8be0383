package app.report4

import fileinfo.ReportData
import java.util.concurrent.PriorityBlockingQueue
import reporting.ReportSink

/**
 * The monitoring code's report queue: report(data) queues the data as a PrioritizedReportTask
 * (with no sink), as TaskDispatcher's kind 0 queues one with a sink; tasks leave the queue in
 * creation order.
 */
class AccessPolicy {

    fun report(reportData: ReportData) {
        queue.offer(PrioritizedReportTask(reportData, null))
    }

    /** The same, with the sink to tell how the report went (null: no one is told). */
    fun report(reportData: ReportData, sink: ReportSink?) {
        queue.offer(PrioritizedReportTask(reportData, sink))
    }

    companion object {
        @JvmField
        val instance = AccessPolicy()

        @JvmField
        val queue = PriorityBlockingQueue<PrioritizedReportTask>()
    }
}
