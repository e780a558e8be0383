/*
 * Follows a single boost session to decide whether a disconnect seen during or after a background
 * period should become a BackgroundDisconnectIncident. startSession resets all per-session state,
 * and onSdkSuccess turns tracking on. onBackground arms pendingDisconnect, while
 * onForegroundLivenessOk and onExpectedStop disarm it. buildIncident turns an armed, tracked
 * session into an incident and moves state to DISCONNECTED_REPORTED, so the session is reported at
 * most once. Every field is public and mutable, so other code can update it directly. A bounded
 * timeline of events is kept and copied into each incident.
 */
package app.booster.diagnostics

import app.dispatch4.SupplierDispatcher


import text.truncateLine

class ConnectionStateTracker {
    /**
     * Null until startSession runs; while it is null, matchesSession and buildIncident always
     * fail.
     */
    var session: BoosterDiagnosticSession? = null
    /**
     * 0 means not yet connected; only the first onSdkSuccess of a session sets it.
     */
    var connectedAtMs: Long = 0
    /**
     * Set when onBackground arms a pending disconnect and cleared to 0 by a foreground liveness
     * success.
     */
    var backgroundAtMs: Long = 0
    /**
     * Read by buildIncident for its 3 s grace rule; 0 turns that rule off.
     */
    var lastForegroundAtMs: Long = 0
    var lastBackgroundAtMs: Long = 0
    /**
     * Armed by onBackground. It must be true for buildIncident to produce anything.
     */
    var pendingDisconnect: Boolean = false
    var sdkSuccessSeen: Boolean = false
    var sdkActiveAtBackground: Boolean = false
    var interruptAtMs: Long = 0
    /**
     * A failure callback at or after this time is classified as callback_delayed; 0 turns that
     * off.
     */
    var delayedCallbackAtMs: Long = 0
    var externalVpnRevoke: Boolean = false
    /**
     * buildIncident casts its result to String, so a non-String value throws ClassCastException
     * there.
     */
    val incidentIdProvider: () -> Any = SupplierDispatcher(6)
    var state: HostState = HostState.IDLE
    var foreground: Boolean = true
    var networkName: String = "unknown"
    var lastSdkEvent: String = ""
    var lastSdkCode: String = ""
    var lastInterruptCode: String = ""
    var lastInterruptMessage: String = ""
    var lastNetworkEvent: String = ""
    /**
     * Capped at 32 entries by addTimelineEvent, oldest first.
     */
    val timeline = ArrayList<DiagnosticTimelineEntry>()

    /**
     * Appends one entry and trims the list back to 32. The 33rd addition drops the oldest entry,
     * so incidents only see recent history.
     */
    fun addTimelineEvent(
        atMs: Long,
        event: String,
        code: String = "",
        detail: String = "",
        network: String? = null
    ) {
        // With a network the detail becomes, for example, "network=wifi sdk_active=true" before
        // truncation to 180 characters.
        val text = if (network != null) "network=$network $detail" else detail
        timeline.add(DiagnosticTimelineEntry(atMs, event, code, truncateLine(180, text)))
        // keep only the 32 most recent entries
        while (timeline.size > 32) {
            timeline.removeAt(0)
        }
    }

    /**
     * Runs only while tracked and in the foreground. Clearing pendingDisconnect makes later
     * buildIncident calls return null until the next onBackground.
     */
    fun onForegroundLivenessOk(atMs: Long) {
        if (isTrackingActive() && foreground) {
            pendingDisconnect = false
            backgroundAtMs = 0L
            lastSdkEvent = "foreground_liveness_ok"
            addTimelineEvent(atMs, "foreground_liveness_ok")
        }
    }

    /**
     * Returns null unless a session exists, success was seen, a disconnect is pending and the
     * state is not terminal. On success it disarms and marks the session reported.
     */
    fun buildIncident(
        source: String,
        classification: String,
        errorCode: String,
        subErrorCode: String,
        errorMessage: String,
        facts: DiagnosticRuntimeFacts,
        detectedAtMs: Long
    ): BackgroundDisconnectIncident? {
        val session = this.session
        if (session != null && sdkSuccessSeen && pendingDisconnect) {
            val current = state
            // These three states are end states. Skipping them keeps a session from being reported
            // twice, or after an expected stop.
            if (current != HostState.DISCONNECTED_REPORTED && current != HostState.ENDED_EXPECTED && current != HostState.SESSION_REPLACED) {
                if (foreground) {
                    val foregroundAt = lastForegroundAtMs
                    // back in the foreground for more than 3 s: drop the pending disconnect
                    if (foregroundAt > 0L && detectedAtMs - foregroundAt > 3000L) {
                        pendingDisconnect = false
                        return null
                    }
                }
                val incidentId = incidentIdProvider.invoke() as String
                // Age is from the last interrupt to detection, clamped at 0. An interrupt at 5,000
                // with detection at 4,800 gives "0"; no interrupt gives "-1".
                val interruptAgeMs = if (interruptAtMs > 0L) {
                    val age = detectedAtMs - interruptAtMs
                    (if (age >= 0L) age else 0L).toString()
                } else {
                    "-1"
                }
                // Joined with ";". Blank interrupt and network values are written as "none", and
                // entered_background is always written as true here.
                val observedFacts = listOf(
                    "sdk_success_seen=$sdkSuccessSeen",
                    "entered_background=true",
                    "sdk_active_at_background=$sdkActiveAtBackground",
                    "last_sdk_event=$lastSdkEvent",
                    "last_sdk_code=$lastSdkCode",
                    "last_interrupt_code=" + (if (lastInterruptCode.isBlank()) "none" else lastInterruptCode),
                    "last_interrupt_message=" + (if (lastInterruptMessage.isBlank()) "none" else lastInterruptMessage),
                    "last_network_event=" + (if (lastNetworkEvent.isBlank()) "none" else lastNetworkEvent),
                    "external_vpn_revoke_observed=$externalVpnRevoke"
                ).joinToString(";")
                // Any classification not listed maps to "unknown", except when the source is
                // foreground_liveness_check.
                val inferredCause = when (classification) {
                    "state_contradiction" -> "sdk_terminal_callback_contradicts_liveness_state"
                    "callback_missing" -> "sdk_liveness_false_without_terminal_callback"
                    "sdk_stopped_without_error" -> "sdk_stopped_connection_without_error"
                    "callback_delayed" -> "sdk_terminal_callback_arrived_after_liveness_anomaly"
                    "sdk_reported_error" -> "sdk_reported_connection_failure"
                    else -> if (source == "foreground_liveness_check") {
                        "connection_lost_before_or_during_foreground_return"
                    } else {
                        "unknown"
                    }
                }
                val confidence = when (classification) {
                    "state_contradiction" -> "medium"
                    "callback_missing" -> "low"
                    "sdk_stopped_without_error" -> "high"
                    "callback_delayed" -> "medium"
                    "sdk_reported_error" -> "high"
                    else -> "unknown"
                }
                // foreground fills both foreground and detectedOnForeground. networkName is the
                // network at background time, while facts.networkType is the network now. The
                // revoke field is only ever "true" or "unknown". timeline.toList() takes a copy,
                // so later events leave the incident unchanged.
                val incident = BackgroundDisconnectIncident(
                    incidentId,
                    session,
                    detectedAtMs,
                    connectedAtMs,
                    backgroundAtMs,
                    source,
                    classification,
                    errorCode,
                    subErrorCode,
                    truncateLine(256, errorMessage),
                    foreground,
                    foreground,
                    lastSdkEvent,
                    lastSdkCode,
                    lastInterruptCode,
                    interruptAgeMs,
                    lastNetworkEvent,
                    networkName,
                    facts.networkType,
                    sdkActiveAtBackground.toString(),
                    facts.sdkActive.toString(),
                    facts.deviceIdle.toString(),
                    facts.powerSave.toString(),
                    if (externalVpnRevoke) "true" else "unknown",
                    observedFacts,
                    inferredCause,
                    confidence,
                    timeline.toList()
                )
                // DISCONNECTED_REPORTED is not a live state, so isTrackingActive turns false and
                // every handler stops until the next startSession.
                state = HostState.DISCONNECTED_REPORTED
                pendingDisconnect = false
                return incident
            }
        }
        return null
    }

    fun isTrackingActive(): Boolean {
        // Both parts are needed: a live state alone is not enough before the first SDK success.
        return isLiveState() && sdkSuccessSeen
    }

    fun isLiveState(): Boolean {
        // IDLE counts as live, so onSdkSuccess can start tracking. States outside this list, such
        // as the three that buildIncident rejects, end tracking.
        return listOf(
            HostState.IDLE,
            HostState.CONNECTED_FOREGROUND,
            HostState.CONNECTED_BACKGROUND,
            HostState.INTERRUPT_PENDING
        ).contains(state)
    }

    fun matchesSession(sessionId: String): Boolean {
        // False when no session exists, because a null id never equals the given string.
        return session?.sessionId == sessionId
    }

    /**
     * Always records the background event and clears foreground. It arms a pending disconnect only
     * when tracking is active.
     */
    fun onBackground(atMs: Long, facts: DiagnosticRuntimeFacts) {
        foreground = false
        lastBackgroundAtMs = atMs
        val network = facts.networkType
        val sdkActive = facts.sdkActive
        addTimelineEvent(atMs, "app_background", detail = "sdk_active=$sdkActive", network = network)
        if (!isTrackingActive()) {
            return
        }
        pendingDisconnect = true
        backgroundAtMs = atMs
        networkName = network
        sdkActiveAtBackground = sdkActive
        // An interrupt stays pending across a background switch instead of being replaced by
        // CONNECTED_BACKGROUND.
        state = when (state) {
            HostState.INTERRUPT_PENDING -> HostState.INTERRUPT_PENDING
            else -> HostState.CONNECTED_BACKGROUND
        }
    }

    fun onSdkReport(atMs: Long, sessionId: String, sdkEvent: String, summary: String) {
        if (matchesSession(sessionId) && isTrackingActive()) {
            // Matches "revoke" in either the event or the summary, ignoring case. Once set, the
            // flag stays true until startSession.
            if ((sdkEvent + summary).contains("revoke", ignoreCase = true)) {
                externalVpnRevoke = true
            }
            addTimelineEvent(atMs, "sdk_report:$sdkEvent", detail = summary)
        }
    }

    /**
     * A new boost session (BoostSessionLog.onStart): the tracker follows it from here, with none of
     * the last session's events or state.
     */
    fun startSession(atMs: Long, newSession: BoosterDiagnosticSession) {
        // foreground, networkName and the last foreground and background times are not reset, so
        // they carry over from the previous session.
        session = newSession
        state = HostState.IDLE
        sdkSuccessSeen = false
        pendingDisconnect = false
        connectedAtMs = 0L
        backgroundAtMs = 0L
        sdkActiveAtBackground = false
        interruptAtMs = 0L
        delayedCallbackAtMs = 0L
        externalVpnRevoke = false
        lastSdkEvent = ""
        lastSdkCode = ""
        lastInterruptCode = ""
        lastInterruptMessage = ""
        lastNetworkEvent = ""
        timeline.clear()
        // The cleared timeline always starts with this entry.
        addTimelineEvent(atMs, "session_start")
    }

    /** The session's boost connected (BoostSessionLog.onConnected): from now on it is tracked. */
    fun onSdkSuccess(atMs: Long, sessionId: String) {
        // Checks only isLiveState, not isTrackingActive, because this call is what sets
        // sdkSuccessSeen.
        if (matchesSession(sessionId) && isLiveState()) {
            sdkSuccessSeen = true
            // The first success is the connect time; a later one (a reconnect) keeps it.
            if (connectedAtMs == 0L) connectedAtMs = atMs
            lastSdkEvent = "onAccSuccess"
            addTimelineEvent(atMs, "sdk_success")
            // A success that arrives while in the background leaves the state IDLE, which is still
            // live.
            if (state == HostState.IDLE && foreground) state = HostState.CONNECTED_FOREGROUND
        }
    }

    /**
     * The app ended the session itself (BoostSessionLog.onStop): the SDK's stop that follows is no
     * disconnect.
     */
    fun onExpectedStop(atMs: Long, sessionId: String, reason: String) {
        if (matchesSession(sessionId) && isTrackingActive()) {
            lastSdkEvent = "expected_stop"
            addTimelineEvent(atMs, "expected_stop", detail = reason)
            pendingDisconnect = false
            // ENDED_EXPECTED is an end state, so a later failure callback builds no incident.
            state = HostState.ENDED_EXPECTED
        }
    }
}
