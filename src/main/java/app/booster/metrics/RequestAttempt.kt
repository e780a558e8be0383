/*
 * Holds one request attempt's URL, endpoint, start time and status; elapsedMs reads the injected
 * clock, which must return a Number.
 */
package app.booster.metrics

import com.seldenia.booster.utils.RequestEndpoint

class RequestAttempt(
    var index: Int,
    val requestUrl: String,
    val endpoint: RequestEndpoint?,
    val startMs: Long,
    private val clock: () -> Any?,
) {
    var status: String = "unknown"
    lateinit var metrics: TimingEventListener

    // Time since the start, never negative
    fun elapsedMs(): Long {
        val elapsed = (clock.invoke() as Number).toLong() - startMs
        if (elapsed < 0L) return 0L
        return elapsed
    }
}
