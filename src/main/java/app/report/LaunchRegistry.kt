package app.report

/**
 * The WeChat mini-game launch that is running (its tracker not finished yet). Only one runs at a
 * time: a tap on the same game joins it, a tap on another game is blocked. Callers hold
 * MiniGameReporter's lock around [acquire].
 */
class LaunchRegistry {
    private var current: MiniGameTracker? = null

    /** The tracker the tap goes on with, whether it joined the running launch, and the running launch that blocks it. */
    class Acquired(val tracker: MiniGameTracker, val joined: Boolean, val active: MiniGameTracker?)

    /**
     * Joins the running launch of [gameId]; else starts a tracker for [request], which becomes the
     * running launch unless another game's launch still runs (then that one is returned as active).
     */
    fun acquire(gameId: String, request: LaunchRequest): Acquired {
        val running = current?.takeIf { !it.finished.get() }
        if (running != null && running.gameId == gameId) return Acquired(running, true, running)
        val tracker = MiniGameReporter.startAttempt("wechat", request.gameId, request.gameName, request.source)
        if (running != null) return Acquired(tracker, false, running)
        current = tracker
        return Acquired(tracker, false, null)
    }
}
