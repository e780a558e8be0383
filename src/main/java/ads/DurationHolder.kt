package ads

/** The time a splash step may take, in milliseconds, and when it started. */
class DurationHolder(val timeoutMs: Long) {
    val startedAtMs: Long = System.currentTimeMillis()

    /** Milliseconds left before the step times out (0 once it has). */
    fun remainingMs(): Long = (timeoutMs - (System.currentTimeMillis() - startedAtMs)).coerceAtLeast(0L)
}
