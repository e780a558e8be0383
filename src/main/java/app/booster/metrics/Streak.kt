package app.booster.metrics

/** Per-series consecutive-failure and last-RTT tracker. */
data class Streak(
    var failures: Long = 0,
    var lastRtt: Long? = null,
    /** System.nanoTime()/1e6 of the last successful RTT sample. */
    var lastAtMs: Long = 0,
)
