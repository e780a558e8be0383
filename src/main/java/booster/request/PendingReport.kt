package booster.request

/**
 * A queued report with the reporter that delivers it and routing flags.
 */
internal data class PendingReport(
    val event: String,
    val params: LinkedHashMap<*, *>,
    val monitorReporter: (String, LinkedHashMap<*, *>) -> Unit,
    val reportToEventSinks: Boolean,
    val monitorOnly: Boolean,
    val createdAtElapsedMs: Long
)
