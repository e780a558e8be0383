package app.dispatch4

import app.booster.diagnostics.DisconnectMonitor
import java.util.UUID

/**
 * The disconnect monitor's small actions, picked by kind: 6 makes a new incident id
 * (ConnectionStateTracker.incidentIdProvider); 7 and 8 follow the app coming to the foreground and
 * going to the background (AppStateObserver).
 */
class SupplierDispatcher(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            6 -> return UUID.randomUUID().toString()
            7 -> {
                val state = DisconnectMonitor.monitorState
                val now = System.currentTimeMillis()
                state.foreground = true
                state.lastForegroundAtMs = now
                state.addTimelineEvent(now, "app_foreground")
                // Back in front: the background liveness checks are dropped and one foreground
                // check confirms whether the connection survived.
                DisconnectMonitor.cancelScheduledTasks()
                DisconnectMonitor.scheduleCheck("foreground_liveness_check", false)
            }
            else -> {
                DisconnectMonitor.monitorState.onBackground(System.currentTimeMillis(), DisconnectMonitor.currentRuntimeFacts())
                DisconnectMonitor.scheduleLivenessChecks()
            }
        }
        return Unit
    }
}
