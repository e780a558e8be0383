package zn

import app.log.LogHolder

/** The network service's shared log (LogHolder.app) under the name the NS DNS code uses; i logs a formatted line. */
class a_2 private constructor() {
    fun i(tag: String?, format: String?, vararg args: Any?) {
        LogHolder.app.logPlainFormatted(tag, format, *args)
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
