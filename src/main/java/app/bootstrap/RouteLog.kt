package app.bootstrap

import android.util.Log
import app.log.VerificationLogger

/**
 * Logger of the bootstrap route config and preferred-route choices.
 */
@JvmField
val BootstrapLog = VerificationLogger("BootstrapRoute")

object RouteLog {
    fun w(message: String) = BootstrapLog.logRaw(Log.WARN, message)

    fun i(message: String) = BootstrapLog.logRaw(Log.INFO, message)
}

/**
 * Told whether a requested bootstrap or Varioqub refresh succeeded.
 */
typealias Action = (Boolean) -> Unit

typealias RefreshCallback = (Boolean) -> Unit

/**
 * Logger of the Varioqub route config manager.
 */
object Logger {
    @JvmField
    val logger = VerificationLogger("VarioqubManager")
}
