package app.splash2

import app.log.VerificationLogger

/**
 * Whether the app's foreground notice has fired: set when the first activity starts, cleared when
 * the last one stops (PZActivityManager.lifecycleCallbacks), so each change is told once.
 */
object ForegroundState {
    @JvmField
    var flag: Boolean = false

    @JvmField
    val logger = VerificationLogger("ForegroundStateLog")
}
