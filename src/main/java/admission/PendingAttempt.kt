package admission

/**
 * An admission in flight for one usage slot (see com.bumptech.glide.f n/t): the game's attempt key
 * and when it started, in elapsedRealtime milliseconds.
 */
data class PendingAttempt(val attemptKey: String, val startedAt: Long)
