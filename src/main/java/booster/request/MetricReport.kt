/*
 * Immutable record pairing a metric and an event name with untyped parameters.
 */
package booster.request

internal data class MetricReport(
    val metric: String,
    val event: String,
    val params: Map<*, *>
)
