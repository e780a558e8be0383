package shortcut

import android.os.Build
import app.log.VerificationLogger

/**
 * Process-wide state of the launcher shortcuts: whether their targets were already moved to
 * SplashActivity in this process, and the shortcut launches that failed and wait for a retry.
 */
object ShortcutCenter {
    val log = VerificationLogger("ShortcutCenter")

    /** Set once the pinned shortcuts point at SplashActivity; the scan then stops. */
    @Volatile
    var targetsUpdated = false

    /** Pinned shortcuts exist from API 25 (ShortcutManager). */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    fun markPending(appId: String, reason: String) {
        log.logRaw(android.util.Log.WARN, "shortcut pending: appId=$appId reason=$reason")
    }
}
