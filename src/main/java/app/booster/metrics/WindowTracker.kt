/*
 * Cuts successive report windows from an elapsed-time clock and labels each window with wall-clock
 * bounds, offset from the window start.
 */
package app.booster.metrics

class WindowTracker(
    snapshotId: String,
    windowStartWallMs: Long,
    windowStartElapsedMs: Long,
) {
    private val ownerId = snapshotId
    private val windowMs = windowStartWallMs
    private var lastEndMs = windowStartElapsedMs
    private val startMs = lastEndMs
    private var sequence = 0L

    fun nextWindow(currentMs: Long, finalSlice: Boolean): Map<String, Any?>? {
        // Returns null when the clock has not moved past the last end, without advancing the
        // sequence.
        val durationMs = (currentMs - lastEndMs).coerceAtLeast(0)
        if (durationMs <= 0) return null
        // Maps elapsed time to wall time; for example, wall start 1000, elapsed start 50 and last
        // end 80 give a start of 1030.
        val start = lastEndMs - startMs + windowMs
        lastEndMs = currentMs
        sequence++
        return mapOf(
            "booster_window_id" to "$ownerId:$sequence",
            "booster_window_start_ms" to start,
            "booster_window_end_ms" to start + durationMs,
            "booster_window_duration_ms" to durationMs,
            "booster_window_final" to if (finalSlice) 1 else 0,
            "booster_counter_kind" to "delta",
        )
    }
}
