package pagewatch

import android.app.Activity
import app.core.PZActivityManager
import java.io.Closeable

/**
 * Watches the page a boost admission was started from (f.B): the page counts as valid while the
 * watch is open and the activity is alive and still the top one. close() ends the watch.
 */
class SubtitleHelper(private val activity: Activity) : Closeable {
    @Volatile
    var closed = false
        private set

    fun isPageValid(): Boolean =
        !closed && !activity.isFinishing && !activity.isDestroyed && PZActivityManager.getTopActivity() === activity

    override fun close() {
        closed = true
    }
}
