/*
 * A snapshot of network, SDK, idle and power-save state, built by readRuntimeFacts.
 */
package app.booster.diagnostics

data class DiagnosticRuntimeFacts(
    val networkType: String,
    val sdkActive: Boolean,
    val deviceIdle: Boolean,
    val powerSave: Boolean
)
