package app.task3

import metric.report.MonitorConfig

/**
 * The monitor's session (HybridMonitor.init builds it from the config); ActivityTracker marks it
 * inactive when the last activity stops.
 */
class SessionState(@JvmField val config: MonitorConfig) {
    @JvmField
    @Volatile
    var active: Boolean = true
}
