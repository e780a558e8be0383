package app.task3

import com.zaldetro.monitor.jce.MetricDetail
import java.util.regex.Pattern

/**
 * The monitor SDK's core (HybridMonitor.monitor once init has run): holds the session and the
 * metric details reported since the last collect. The report task (iq0 kind 25, run on
 * app.monitor.TaskExecutor) adds each detail with [report], for the metric collector (MetricSendTask's
 * pendingDetails) to send.
 */
class MonitorCore {
    @JvmField
    @Volatile
    var enabled: Boolean = false

    @JvmField
    @Volatile
    var session: SessionState? = null

    @JvmField
    val pendingDetails: MutableList<MetricDetail> = ArrayList()

    /** Queues one detail; nothing is kept while the core is disabled. */
    fun report(detail: MetricDetail?) {
        if (!enabled || detail == null) return
        synchronized(pendingDetails) { pendingDetails.add(detail) }
    }

    companion object {
        /** A metric namespace ("test", "httpdns"...): a letter, then letters, digits or underscores. */
        @JvmField
        val NAMESPACE_PATTERN: Pattern = Pattern.compile("[A-Za-z][A-Za-z0-9_]*")
    }
}
