/*
 * Formats a tag and message as "tag, message" and forwards them to a VerificationLogger at debug,
 * info or warn level, or to its error log.
 */
package app.access

import android.util.Log
import app.log.VerificationLogger

class AccessLogAdapter {
    val log = VerificationLogger("AccessLogAdapterLog")
    fun logDebug(tag: String, message: String) {
        log.logRaw(Log.DEBUG, "$tag, $message")
    }

    fun logPlain(tag: String, message: String?) {
        log.logError("$tag, $message")
    }

    fun logInfo(tag: String, message: String) {
        log.logRaw(Log.INFO, "$tag, $message")
    }

    fun logWarn(tag: String, message: String) {
        log.logRaw(Log.WARN, "$tag, $message")
    }
}
