/*
 * Holds one monitoring event name with its parameters; quality defaults to false and metric to
 * null.
 */
package app.booster.metrics

data class MonitoringRecord(
    val event: String,
    val params: Map<String, Any?>,
    val quality: Boolean = false,
    val metric: String? = null
)
