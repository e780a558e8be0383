/*
 * Queued report with its event, ordered parameters, a monitor reporter callback, routing flags and
 * elapsed-realtime creation time.
 */
package booster.request

internal data class PendingReport(
    val event: String,
    val params: LinkedHashMap<String, Any>,
    val monitorReporter: (String, Map<String, Any>, Long) -> Boolean,
    val reportToEventSinks: Boolean,
    val monitorOnly: Boolean,
    val createdAtElapsedMs: Long
)
