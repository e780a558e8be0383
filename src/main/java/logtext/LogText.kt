package logtext

import app.callback.PayErrorReporter

/** Text made safe for the diagnostics log: credentials cut off and URLs masked. */
object LogText {
    @JvmStatic
    fun sanitize(message: String): String = PayErrorReporter.sanitizeMessage(message)
}
