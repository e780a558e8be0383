/*
 * Measures how much wall-clock time the app spends in the foreground and in the background, and
 * prepares the header fields of a battery metric record. Construction starts the shared monitor
 * thread if needed, reads the report interval from config, registers with ForegroundDetector and
 * takes the current state and time as the starting point. Each onForeground or onBackground call
 * first charges the span since lastTimestamp to the state that was active, and only then switches
 * state. totalElapsed is always the sum of the other two counters.
 */
package app.monitor5

import android.app.Activity
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.HandlerThread
import androidx.appcompat.app.g
import app.background.ForegroundDetector
import app.background.ForegroundListener
import app.util4.ObjectWrapper
import config.ConfigStore
import fileinfo.MetricListener
import threads.LooperHolder
import zennenix.MonitorConfig
import org.json.JSONArray
import org.json.JSONObject
import text.font.ThreadUtil

class ForegroundTimeMonitor : ForegroundListener {

    var started = false
    var batteryManager: BatteryManager? = null
    /**
     * Milliseconds charged by accumulate: background, background plus foreground, and foreground.
     */
    var backgroundElapsed = 0L
    var totalElapsed = 0L
    var foregroundElapsed = 0L

    val metrics = MetricsData().apply {
        this.threadName = ""
        version = ""
        processName = ""
        deviceId = ""
        records = JSONArray()
        extra = JSONObject()
        count = 0
        reportInterval = DEFAULT_REPORT_INTERVAL
        startLevel = 0f
        endLevel = 0f
        startTime = 0
        endTime = 0
    }

    /**
     * Capacity is fixed at HISTORY_MAX_COUNT (20) when the queue is created.
     */
    val recentCache: java.util.concurrent.ArrayBlockingQueue<JSONObject> = java.util.concurrent.ArrayBlockingQueue(HISTORY_MAX_COUNT)
    var listener: MetricListener? = null
    val handler: g
    val batteryFilter: IntentFilter
    /**
     * Holds APP_STATE_FOREGROUND or APP_STATE_BACKGROUND and decides which counter the next span
     * is charged to.
     */
    var state: Int
    /**
     * Epoch milliseconds where the span not yet charged begins.
     */
    var lastTimestamp: Long

    companion object {
        /**
         * Shared static field, so every new monitor overwrites it with the configured value.
         */
        @JvmField
        var batteryReportInterval = 1
        private const val DEFAULT_REPORT_INTERVAL = 5
        private const val HISTORY_MAX_COUNT = 20
        private const val APP_STATE_FOREGROUND = 1
        private const val APP_STATE_BACKGROUND = 2
    }

    init {
        // Starts the shared monitor thread on first use.
        if (LooperHolder.monitorLooper == null) {
            synchronized(LooperHolder::class.java) {
                // Checked again inside the lock, so two monitors built at once on different
                // threads cannot start two threads.
                if (LooperHolder.monitorLooper == null) {
                    val thread = HandlerThread("VelleVel_Monitor")
                    thread.start()
                    // HandlerThread.getLooper waits until the started thread has prepared its
                    // looper, so the stored value is not null.
                    LooperHolder.monitorLooper = thread.looper
                }
            }
        }
        handler = g(9, LooperHolder.monitorLooper!!, this)
        batteryFilter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        batteryReportInterval = ConfigStore.instance.getConfig("battery_metric").reportInterval
        // A configured interval of 0 or less is raised to 1; for example, -3 becomes 1.
        if (batteryReportInterval < 1) {
            batteryReportInterval = 1
        }
        ForegroundDetector.register(this)
        // The first state comes from the detector at construction, and lastTimestamp starts now,
        // so the first span is counted from here.
        state = if (ForegroundDetector.isForeground()) APP_STATE_FOREGROUND else APP_STATE_BACKGROUND
        lastTimestamp = System.currentTimeMillis()
        metrics.processName = BoundedJsonWriter.processName(MonitorConfig.application)
        metrics.version = BoundedJsonWriter.version
        metrics.threadName = ThreadUtil.threadName()
        metrics.reportInterval = batteryReportInterval
        metrics.count = 0
        metrics.deviceId = app.monitor.ZenneNix.meta.deviceId
        metrics.extra = app.AppUtils.buildResourceInfo(app.monitor.ZenneNix.meta)
    }

    // Adds the time since the last update to the counter of the current state.
    fun accumulate(now: Long) {
        val delta = now - lastTimestamp

        if (state == APP_STATE_BACKGROUND) {
            backgroundElapsed += delta
            totalElapsed += delta
        } else {
            foregroundElapsed += delta
            totalElapsed += delta
        }
        lastTimestamp = now
    }
    override fun onForeground() {
                // Charging happens before the state change, so the span just ended goes to the
                // state that was active; in the reverse order it would go to the new state.
                accumulate(System.currentTimeMillis())
                state = APP_STATE_FOREGROUND
    }

    override fun onBackground() {
                accumulate(System.currentTimeMillis())
                state = APP_STATE_BACKGROUND
    }

    /**
     * Per-activity events are ignored; only the foreground and background switches affect the
     * counters.
     */
    override fun onActivityPreCreated(activity: Activity) {}
    override fun onCreate(activity: Activity) {}
    override fun onStart(activity: Activity) {}
    override fun onResume(activity: Activity) {}
    override fun onPause(activity: Activity) {}
    override fun onStop(activity: Activity) {}
    override fun onDestroy(activity: Activity) {}
}
