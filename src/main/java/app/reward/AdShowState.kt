package app.reward

/**
 * Outcome of one reward-ad ready check (BackgroundTask 18), by ordinal: 0 keep waiting, 1 the ad is
 * ready, 2 the wait has timed out.
 */
enum class AdShowState {
    WAIT,
    READY,
    TIMEOUT,
}
