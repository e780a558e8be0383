package httpdns

import android.content.Context
import app.monitor5.RecordDatabase
import java.util.HashMap

/**
 * Settings the HTTP DNS client starts with (HuHuSolteZo.initHttpDns fills one and copies it).
 * metricReporter takes (metric name, dimensions, numeric values, extra dimensions).
 */
class HttpDnsConfig {
    @JvmField var context: Context? = null
    @JvmField var debug: Boolean = false
    @JvmField var cacheEnabled: Boolean = false
    @JvmField var userAgent: String? = null
    @JvmField var recordStore: RecordDatabase? = null
    @JvmField var cacheDir: String? = null
    @JvmField var metricReporter: ((String, HashMap<String, String>?, HashMap<String, Any?>?, Map<String, String>?) -> Unit)? = null
}
