/*
 * Runs one of three reporting actions picked by kind: 0 starts a wechat attempt through
 * MiniGameReporter, 1 records an SDK event on the disconnect monitor, and any other value forwards
 * the event to onSdkReport.
 */
package app.report

import app.booster.diagnostics.DisconnectMonitor

/** 几个上报回调共用的实现，由 [kind] 决定执行哪一个。 */
class ReportInvoker(
    private val id: String,
    private val label: String,
    private val detail: String,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> MiniGameReporter.startAttempt("wechat", id, label, detail)
            1 -> {
                val monitor = DisconnectMonitor.monitorState
                val now = System.currentTimeMillis()
                // Kind 1 writes only when the monitor matches session id and tracking is active.
                if (monitor.matchesSession(id) && monitor.isTrackingActive()) {
                    monitor.lastSdkEvent = label
                    monitor.addTimelineEvent(now, label, detail = detail)
                }
                Unit
            }
            else -> {
                DisconnectMonitor.monitorState.onSdkReport(System.currentTimeMillis(), id, label, detail)
                Unit
            }
        }
}
