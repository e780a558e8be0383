/*
 * One timeline step, which reportDisconnect encodes as "atMs|type|code|message".
 */
package app.booster.diagnostics

data class DiagnosticTimelineEntry(
    val atMs: Long,
    val type: String,
    val code: String,
    val message: String
)
