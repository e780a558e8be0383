/*
 * Bundles a MiniGameTracker with two flags, joined and blocked, as one value.
 */
package app.report

internal data class ClickRequest(
    val launch: MiniGameTracker,
    val joined: Boolean,
    val blocked: Boolean,
)
