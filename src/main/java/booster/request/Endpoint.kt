package booster.request

/**
 * Reports of the network side of a route (probes, quality changes, route decisions, dual-channel
 * status) to the network route monitor. Null values are left out.
 */
internal object Endpoint {
    /** Fields every probe report carries: the report context of this process. */
    fun getCommonExtras(): Map<String, Any?> = ReportDispatcher.baseContext()

    fun report(event: String, params: Map<String, Any?>) {
        val values = params.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        ReportDispatcher.reportNetworkRouteMonitor2(event, values)
    }

    fun reportEvent(event: String, params: Map<String, Any>) = ReportDispatcher.reportNetworkRouteMonitor2(event, params)

    fun reportStatus(event: String, params: Map<String, Any>) = ReportDispatcher.reportNetworkRouteMonitor2(event, params)
}
