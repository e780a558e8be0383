/*
 * Wraps the data of one SDK callback and applies it when invoked, choosing by mode: 0 for resume,
 * 1 for failure, 2 for interrupt. Any other mode only returns a text summary. Each handled mode
 * changes the shared DisconnectMonitor.monitorState, but only when the session id matches and
 * tracking is active. The failure path first cancels the pending liveness checks, then classifies
 * the failure, builds an incident and, if one is produced, reports it and cancels all checks.
 */
package app.booster.diagnostics


import text.truncateLine

class SdkEventCallback(
    val sessionId: String,
    val code: Int,
    val message: String,
    val mode: Int,
) : () -> Any {

    /**
     * Takes message before code and fixes mode at 3, so invoke returns the "onError" string.
     */
    constructor(sessionId: String, message: String, code: Int) : this(sessionId, code, message, 3)

    /**
     * Returns Unit for modes 0 to 2 and a String for any other mode.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val state = DisconnectMonitor.monitorState
                val now = System.currentTimeMillis()
                if (state.matchesSession(sessionId) && state.isTrackingActive()) {
                    state.lastSdkEvent = "onAccResume"
                    state.lastSdkCode = code.toString()
                    // A resume clears INTERRUPT_PENDING and sets a connected state that matches
                    // the current foreground flag.
                    state.state = if (state.foreground) {
                        HostState.CONNECTED_FOREGROUND
                    } else {
                        HostState.CONNECTED_BACKGROUND
                    }
                    state.addTimelineEvent(
                        now,
                        "sdk_resume",
                        code.toString(),
                        message,
                    )
                }
                Unit
            }

            1 -> {
                // cancel the pending liveness checks before evaluating a failure of the tracked session
                if (DisconnectMonitor.monitorState.matchesSession(sessionId) &&
                    DisconnectMonitor.monitorState.isTrackingActive()
                ) {
                    // A task is removed from the handler only if one exists; it is then cleared so
                    // it cannot be cancelled twice.
                    DisconnectMonitor.foregroundCheckTask?.apply {
                        DisconnectMonitor.mainHandler.removeCallbacks(this)
                    }
                    DisconnectMonitor.foregroundCheckTask = null

                    DisconnectMonitor.backgroundCheckTask?.apply {
                        DisconnectMonitor.mainHandler.removeCallbacks(this)
                    }
                    DisconnectMonitor.backgroundCheckTask = null
                    DisconnectMonitor.pendingCheckReason = null
                }

                // Facts are read after the checks are cancelled, so they reflect the moment the
                // failure is handled.
                val facts = DisconnectMonitor.currentRuntimeFacts()
                val state = DisconnectMonitor.monitorState
                val now = System.currentTimeMillis()
                var incident: BackgroundDisconnectIncident? = null
                if (state.matchesSession(sessionId) && state.isTrackingActive()) {
                    state.lastSdkEvent = "onAccFailure"
                    state.lastSdkCode = code.toString()
                    state.addTimelineEvent(
                        now,
                        "sdk_failure",
                        code.toString(),
                        message,
                    )
                    // With delayedCallbackAtMs 20,000, a failure at 20,500 is callback_delayed
                    // even if the SDK still reports itself active.
                    val delayed = state.delayedCallbackAtMs > 0 && now >= state.delayedCallbackAtMs
                    // Checked in order: delay wins over contradiction, and a plain reported error
                    // is the fallback.
                    val classification = when {
                        delayed -> "callback_delayed"
                        facts.sdkActive -> "state_contradiction"
                        else -> "sdk_reported_error"
                    }
                    // Can still return null, for example when no disconnect is pending or the 3 s
                    // foreground grace applies.
                    incident = state.buildIncident(
                        source = "sdk_failure",
                        classification = classification,
                        errorCode = if (classification == "state_contradiction") {
                            "SdkStateContradiction"
                        } else {
                            "ConnectError"
                        },
                        subErrorCode = code.toString(),
                        errorMessage = message,
                        facts = facts,
                        detectedAtMs = now,
                    )
                }
                // Reporting and the full cancel happen only when an incident was actually built.
                if (incident != null) {
                    DisconnectMonitor.reportDisconnect(incident)
                    DisconnectMonitor.cancelAllChecks()
                }
                Unit
            }

            2 -> {
                val state = DisconnectMonitor.monitorState
                val now = System.currentTimeMillis()
                if (state.matchesSession(sessionId) && state.isTrackingActive()) {
                    // Stored so buildIncident can work out lastInterruptAgeMs later.
                    state.interruptAtMs = now
                    state.lastInterruptCode = code.toString()
                    // Trimmed to 160 characters, the same message that goes untrimmed into the
                    // timeline entry before addTimelineEvent's 180 cap.
                    state.lastInterruptMessage = truncateLine(160, message)
                    state.lastSdkEvent = "onAccInterrupt"
                    state.lastSdkCode = code.toString()
                    if (state.state != HostState.ENDED_EXPECTED) {
                        state.state = HostState.INTERRUPT_PENDING
                    }
                    state.addTimelineEvent(
                        now,
                        "sdk_interrupt",
                        code.toString(),
                        message,
                    )
                }
                Unit
            }

            else -> "onError: $sessionId / $message / $code"
        }
    }
}
