package app.booster.metrics

/**
 * The counters default to 0 and expected to empty. A failure snapshot then needs only records,
 * session and missing.
 */
data class NativeMonitoringSnapshot(
    val records: List<MonitoringRecord>,
    val session: Map<String, Any?>,
    val missing: List<String>,
    val expected: Map<String, Any?> = emptyMap(),
    val collectionErrors: Long = 0,
    val omitted: Long = 0,
    val sampledOut: Long = 0,
    val detailDropped: Long = 0
) {

    companion object {
        val KNOWN_REPORT_TYPES = setOf(
            "monitor_report",
            "network_connection_report",
            "game_network_quality_report",
            "network_endpoint_probe_report"
        )
    }
}
