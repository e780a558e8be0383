package app.booster.metrics

/** Counts latency samples into fixed upper-bound buckets, with a final overflow bucket. */
class LatencyHistogram {
    val counts = LongArray(BOUNDS.size + 1)

    fun record(ms: Long) {
        // Negative samples throw IllegalArgumentException.
        require(ms >= 0)
        // A value equal to a bound stays in that bucket. Values above 10_000 go to the last slot.
        val bucket = BOUNDS.indexOfFirst { ms <= it }.let { if (it >= 0) it else counts.lastIndex }
        counts[bucket]++
    }

    fun total(): Long = counts.sum()

    internal companion object {
        val BOUNDS = longArrayOf(10, 25, 50, 100, 200, 500, 1_000, 3_000, 10_000)
    }
}
