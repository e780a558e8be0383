/*
 * One probe outcome with its context fields, result label, latency and a monotonic millisecond
 * timestamp.
 */
package app.booster.metrics

data class Observation(
    val context: LinkedHashMap<String, Any?>,
    val endpoint: Boolean,
    val result: String,
    val costMs: Long?,
    val atMs: Long = System.nanoTime() / 1_000_000,
)
