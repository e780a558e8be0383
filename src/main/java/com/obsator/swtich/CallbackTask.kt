/*
 * Runs one of two SDK callback bodies against the shared DisconnectMonitor state, and mode picks
 * which one runs when the task is invoked. Mode 3 handles a stop. It clears the monitor's
 * scheduled checks, then, only for a matching and actively tracked session, records the stop and
 * reports it as an incident. Mode 4 forwards a success report for the payload session to the
 * monitor state, and any other mode throws.
 */
package com.obsator.swtich

import android.util.Log
import app.booster.diagnostics.BackgroundDisconnectIncident
import app.booster.diagnostics.DisconnectMonitor
import app.booster.diagnostics.handler
import app.booster.diagnostics.pendingCheck
import app.booster.diagnostics.stopCheck
import app.booster.diagnostics.timeoutCheck
import kotlin.Unit

class CallbackTask(
    val payload: String,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val text = payload
        return when (mode) {
            // The stop and timeout checks are removed from the handler and nulled, along with
            // pendingCheck, before the session test, so they are cleared even when no incident
            // results.
            3 -> {
                // Cancel the pending checks before evaluating the stop callback.
                val handler = DisconnectMonitor.handler
                val stopCheck = DisconnectMonitor.stopCheck
                if (stopCheck != null) {
                    handler.removeCallbacks(stopCheck)
                }
                DisconnectMonitor.stopCheck = null
                val timeoutCheck = DisconnectMonitor.timeoutCheck
                if (timeoutCheck != null) {
                    handler.removeCallbacks(timeoutCheck)
                }
                DisconnectMonitor.timeoutCheck = null
                DisconnectMonitor.pendingCheck = null
                val runtimeFacts = DisconnectMonitor.currentRuntimeFacts()
                val state = DisconnectMonitor.monitorState
                val nowMs = System.currentTimeMillis()
                val sdkActive = runtimeFacts.sdkActive
                var incident: BackgroundDisconnectIncident? = null
                if (state.matchesSession(text) && state.isTrackingActive()) {
                    state.lastSdkEvent = "onAccStopped"
                    state.addTimelineEvent(nowMs, "sdk_stopped", detail = "sdk_active=$sdkActive")
                    // When sdkActive is true the reason is state_contradiction. Otherwise a
                    // delayedCallbackAtMs of 1000 with nowMs 1500 gives callback_delayed, while a
                    // deadline of 0 or a nowMs of 900 gives sdk_stopped_without_error.
                    val reason = if (sdkActive) {
                        "state_contradiction"
                    } else {
                        val deadline = state.delayedCallbackAtMs
                        if (deadline > 0L && nowMs >= deadline) "callback_delayed" else "sdk_stopped_without_error"
                    }
                    incident = state.buildIncident(
                        "sdk_stopped",
                        reason,
                        if (reason == "state_contradiction") "SdkStateContradiction" else "SdkStopped",
                        "0",
                        "",
                        runtimeFacts,
                        nowMs
                    )
                }
                // incident stays null when the session does not match or tracking is off, and then
                // neither reportDisconnect nor cancelAllChecks runs.
                if (incident != null) {
                    DisconnectMonitor.reportDisconnect(incident)
                    DisconnectMonitor.cancelAllChecks()
                }
                Unit
            }
            4 -> {
                DisconnectMonitor.monitorState.onSdkReport(
                    System.currentTimeMillis(),
                    text,
                    "onAccSuccess",
                    "",
                )
                Unit
            }
            else -> throw IllegalArgumentException("CallbackTask mode $mode")
        }
    }
}
