package app.task3

/**
 * The monitor core's app-visibility step, queued on app.monitor.TaskExecutor by
 * metric.report.ActivityTracker: kind 0 when an activity becomes visible while none was (the
 * app comes to the foreground), kind 1 when the last visible activity stops (it goes to the
 * background). The core's session follows it: active in the foreground, inactive in the
 * background. (The other version's start/stop step, app.metric.ToggleTask, also starts and stops
 * a metric ticker; this core has none: its details are collected from pendingDetails.)
 */
class MonitorTask(private val core: MonitorCore, private val kind: Int) : Runnable {
    override fun run() {
        val session = core.session ?: return
        session.active = kind == 0
    }
}
