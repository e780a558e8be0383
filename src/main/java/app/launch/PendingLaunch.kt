/*
 * Holds a mini-game launch spec together with its tracker as one immutable value.
 */
package app.launch

import app.report.MiniGameTracker

data class PendingLaunch(
    val spec: MiniGameLaunchSpec,
    val trace: MiniGameTracker,
)
