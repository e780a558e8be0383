/*
 * Holds the identifiers of one booster session, which reportDisconnect copies into each disconnect
 * event.
 */
package app.booster.diagnostics

data class BoosterDiagnosticSession(
    val sessionId: String,
    val solteZoId: String,
    val gameUid: String,
    val packageName: String,
    val nodeId: String,
    val boosterType: String,
    val startSource: String
)
