/*
 * Running totals for one probe group: counts per outcome, success latency sum and max, success and
 * failure histograms, longest failure run, and a jitter sum with its sample count. ProbeAggregator
 * creates one per group key and updates it in place.
 */
package app.booster.metrics

data class GroupStats(
    val context: Map<String, Any?>,
    val endpoint: Boolean,
    var success: Long = 0L,
    var fail: Long = 0L,
    var cancelled: Long = 0L,
    var skipped: Long = 0L,
    var sum: Long = 0L,
    var max: Long? = null,
    val successHist: LatencyHistogram = LatencyHistogram(),
    val failHist: LatencyHistogram = LatencyHistogram(),
    var longestFailureStreak: Long = 0L,
    var jitterSum: Long = 0L,
    var jitterCount: Long = 0L,
) {
    override fun toString(): String =
        "Group(context=$context, endpoint=$endpoint, success=$success, fail=$fail, cancelled=$cancelled, " +
            "skipped=$skipped, sum=$sum, max=$max, successHist=$successHist, failHist=$failHist, " +
            "longestFailureStreak=$longestFailureStreak, jitterSum=$jitterSum, jitterCount=$jitterCount)"
}
