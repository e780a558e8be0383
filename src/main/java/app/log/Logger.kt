package app.log

import android.util.Log
import com.tencent.tddiag.protocol.LoggerAdapter
import diag.report.DiagCore

/**
 * The diagnostics code's log: d writes a debug line to logcat; adapter is the host's log that
 * DiagCore was given (null while none).
 */
object Logger {
    private const val TAG = "tddiag"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    val adapter: LoggerAdapter?
        get() = DiagCore.loggerAdapter
}
