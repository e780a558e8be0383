package app.report

import app.booster.diagnostics.DisconnectMonitor

/**
 * A disconnect-monitor step run on the main thread (DisconnectMonitor.runOnMainThread). Kind 1, the
 * only kind built (BoosterAccStatusListener), records a network event of the SDK (network_available,
 * network_unavailable with its message) for the tracked session: it becomes the last network event
 * an incident report carries, and a timeline entry.
 */
class ResponseCallback(
    val sessionId: String,
    val event: String,
    val message: String,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            1 -> {
                val state = DisconnectMonitor.monitorState
                // Events for another session, or after tracking stopped, are ignored.
                if (state.matchesSession(sessionId) && state.isTrackingActive()) {
                    state.lastNetworkEvent = event
                    state.addTimelineEvent(System.currentTimeMillis(), event, detail = message)
                }
            }
            else -> throw IllegalStateException("ResponseCallback kind $kind")
        }
        return Unit
    }
}
