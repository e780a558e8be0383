/*
 * Process-wide singleton of mutable monitoring state: report URLs, user config, an enabled flag,
 * reporter, application, preferences and an initialization flag.
 */
package zennenix

import android.app.Application
import android.content.SharedPreferences
import settings.AppConfig
import app.monitor.ReportEndpoints
import org.json.JSONObject
import app.annotations.DelegateHandler
import report.ReportBridge
import java.util.concurrent.atomic.AtomicBoolean

object MonitorConfig {
    val urlMeta = UrlMeta().apply {
        vellevelDomain = ReportEndpoints.defaultUrl
        authorizationUrl = ""
        attaUrl = "https://h.trace.qq.com/kv"
    }
    val userMeta: AppConfig = config.ConfigHolder.appConfig
    var enabled: Boolean? = true
    var reporter: ReportBridge? = null
    var application: Application? = null
    var sharedPreferences: SharedPreferences? = null
    /**
     * Evaluated once, when the object is created and sharedPreferences is still null, so
     * DelegateHandler receives null; assigning sharedPreferences later does not rebuild it.
     */
    var prefsEditor = DelegateHandler(sharedPreferences?.edit())

    init {
        JSONObject()
    }

    /**
     * AtomicBoolean lets threads read and set this flag atomically.
     */
    val initialized = AtomicBoolean(false)
}
