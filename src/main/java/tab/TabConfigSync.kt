package tab

import android.util.Log
import app.log.VerificationLogger

/**
 * The tab config sync that ReportConfigHandler mode 1 runs on a config update while the tab
 * registry is not enabled. No caller or config key shows where a tab config comes from, so it
 * only logs that it has nothing to sync.
 */
object TabConfigSync {
    val log = VerificationLogger("TabConfigSync")

    fun sync() {
        log.logRaw(Log.INFO, "sync: no tab config source, nothing synced")
    }
}
