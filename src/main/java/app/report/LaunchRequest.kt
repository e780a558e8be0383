package app.report

/** A tap that asks to launch a WeChat mini game: the game, its name, where the tap came from, and flags (0 for a list tap). */
class LaunchRequest(
    val gameId: String,
    val gameName: String,
    val source: String,
    val flags: Int,
)

/**
 * What the launch registry made of a tap: the tracker of the launch it belongs to, whether it
 * joined a launch of the same game already running, or was blocked by another game's launch.
 */
class LaunchOutcome(
    val launch: MiniGameTracker,
    val joined: Boolean,
    val blocked: Boolean,
)
