package app.monitor5

import org.json.JSONArray
import org.json.JSONObject

/**
 * The battery and foreground-time metric that ForegroundTimeMonitor fills: who reports it (thread,
 * app version, process, device id, common info in extra), the records gathered, how many reports
 * went out and every how many minutes, and the battery level and time at the start and end of the
 * measured span.
 */
class MetricsData {
    @JvmField var threadName: String = ""
    @JvmField var version: String = ""
    @JvmField var processName: String = ""
    @JvmField var deviceId: String = ""
    @JvmField var records: JSONArray = JSONArray()
    @JvmField var extra: JSONObject = JSONObject()
    @JvmField var count: Int = 0
    @JvmField var reportInterval: Int = 5
    @JvmField var startLevel: Float = 0f
    @JvmField var endLevel: Float = 0f
    @JvmField var startTime: Long = 0
    @JvmField var endTime: Long = 0
}
