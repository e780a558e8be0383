package httpdns

import android.util.Log
import app.monitor5.RecordDatabase
import httpdns.log.HttpDnsLogger

/** Process-wide HTTP DNS settings, set once when the client starts (HuHuSolteZo.initHttpDns). */
object HttpDnsGlobals {
    @JvmField var debug: Boolean = false
    @JvmField var config: HttpDnsConfig? = null
    @JvmField var recordStore: RecordDatabase? = null
    @JvmField var cacheEnabled: Boolean = false

    /** A debug client logs from verbose up; otherwise the level the HTTPDNS log tag allows stays. */
    @JvmStatic
    fun configure(debug: Boolean, cacheEnabled: Boolean) {
        this.debug = debug
        this.cacheEnabled = cacheEnabled
        if (debug) HttpDnsLogger.logLevel = Log.VERBOSE
    }
}
