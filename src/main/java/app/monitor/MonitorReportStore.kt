/*
 * Wraps the monitor.report.sp preferences; its companion holds a volatile nullable instance and a
 * lock, both exposed as JVM static fields.
 */
package app.monitor

import android.content.Context
import android.content.SharedPreferences
import ads.bridge.MultiBridgeAdapter

class MonitorReportStore(con: Context) {

    val prefs: SharedPreferences = con.getSharedPreferences("monitor.report.sp", 0)

    companion object {
        @Volatile
        @JvmField
        var instance: MonitorReportStore? = null

        @JvmField
        val lock = MultiBridgeAdapter()
    }
}
