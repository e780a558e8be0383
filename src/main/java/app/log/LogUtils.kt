/*
 * Provides static-style logging helpers that send every message through one shared
 * VerificationLogger tagged "LogUtil", wrapping the caller's tag and message in a "tag:{...},
 * msg:{...}" string. @JvmStatic lets Java call most of them without going through the object
 * instance.
 */
package app.log

import android.util.Log
import zennenix.Diagnostics

object LogUtils {
    @JvmField
    val logger: VerificationLogger = VerificationLogger("LogUtil")

    @JvmStatic
    fun verbose(tag: String, msg: String?) {
        // The braces are literal. For example, tag "Net" with msg null produces tag:{Net},
        // msg:{null}.
        logger.logRaw(Log.VERBOSE, "tag:{$tag}, msg:{$msg}")
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        logger.logRaw(Log.DEBUG, "tag:{$tag}, msg:{$msg}")
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        logger.logError("tag:{$tag}, msg:{$msg}")
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        logger.logRaw(Log.INFO, "tag:{$tag}, msg:{$msg}")
    }

    @JvmStatic
    fun warning(tag: String, msg: String?) {
        logger.logRaw(Log.WARN, "tag:{$tag}, msg:{$msg}")
    }

    @JvmStatic
    fun error(tag: String?, msg: String?, e: Throwable?) {
        logger.logErrorWithStack("tag:{$tag}, msg:{$msg}", e)
    }

    fun logException(t: Throwable) {
        // Logged at WARN with the throwable's message, which can be null.
        logger.logCrash(Log.WARN, t.message, t)
    }

    /**
     * The message lambda runs only inside the try, so an exception while building it is swallowed
     * just like one from Diagnostics.log.
     */
    fun reportDiagnostic(diagnosticMessage: () -> String) {
        try {
            Diagnostics.log(Log.INFO, "pz_VIPDiagnostic", diagnosticMessage())
        } catch (e: Exception) {
            // 诊断信息上报失败时忽略
        }
    }
}
