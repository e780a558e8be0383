/*
 * Holds one reported disconnect of a tracked boost session as plain values, with a snapshot of the
 * session timeline.
 */
package app.booster.diagnostics

/**
 * ConnectionStateTracker.buildIncident fills every field. Many state and flag fields are strings,
 * so absence can be shown as values such as "-1", "none" or "unknown".
 */
data class BackgroundDisconnectIncident(
    val incidentId: String,
    val session: BoosterDiagnosticSession,
    val detectedAtMs: Long,
    val connectedAtMs: Long,
    val backgroundAtMs: Long,
    val source: String,
    val classification: String,
    val errorCode: String,
    val subErrorCode: String,
    val errorMessage: String,
    val foreground: Boolean,
    val detectedOnForeground: Boolean,
    val lastSdkEvent: String,
    val lastSdkCode: String,
    val lastInterruptCode: String,
    val lastInterruptAgeMs: String,
    val lastNetworkEvent: String,
    val networkBeforeBackground: String,
    val networkAtDisconnect: String,
    val sdkActiveAtBackground: String,
    val sdkActiveAfter: String,
    val deviceIdle: String,
    val powerSave: String,
    val possibleExternalVpnRevoke: String,
    val observedFacts: String,
    val inferredCause: String,
    val confidence: String,
    val timeline: List<DiagnosticTimelineEntry>
)
