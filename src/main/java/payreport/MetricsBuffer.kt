package payreport

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Payment metrics events waiting to be sent, sent one at a time in the order they were queued, off the caller's thread. */
object MetricsBuffer {
    @JvmField
    val events = EventQueue()

    class EventQueue {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
            Thread(task, "pay-metrics").apply { isDaemon = true }
        }

        fun enqueue(event: (Any?) -> Unit) {
            executor.execute { event(null) }
        }
    }
}
