/*
 * Runnable whose caseId picks one step of the shortcut handoff on the main activity. Case 0 checks
 * that the tabs are ready, a shortcut app id is pending, no handoff is already scheduled, and the
 * activity is resumed and alive. If so, it marks the handoff pending and posts two runnables on
 * the decor view. Case 1 and every other id run handleShortcut with a tag naming what triggered
 * it.
 */
package app.maintab

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.obsator.page.maintab.ObsaTorMainActivity

class MainTabDeferredTask(
    private val activity: ObsaTorMainActivity,
    private val caseId: Int,
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> with(activity) {
        if (
            !tabsInitialized ||
            pendingShortcutAppId == null ||
            shortcutHandoffPending ||
            lifecycle.currentState < Lifecycle.State.RESUMED ||
            isFinishing ||
            isDestroyed
        ) {
            // Only the wait for the lifecycle or teardown is logged; unready tabs, a missing app
            // id or an already pending handoff return without a log.
            if (tabsInitialized && pendingShortcutAppId != null && !shortcutHandoffPending) {
                logger.write(Log.INFO, "shortcut handoff waiting: state=${lifecycle.currentState} finishing=${isFinishing} destroyed=${isDestroyed}")
            }
        } else {
            // Set immediately so a repeated call cannot schedule a duplicate handoff.
            shortcutHandoffPending = true
            val contentView = window.decorView
            logger.write(Log.INFO, "shortcut handoff scheduled: appId=$pendingShortcutAppId state=${lifecycle.currentState}")
            // One runnable goes on the next animation frame and the other 300 ms later, so the
            // second runs whether or not a frame has been drawn by then.
            contentView.postOnAnimation(hideRunnable)
            contentView.postDelayed(showRunnable, 300L)
        }
            }
            1 -> with(activity) {
        handleShortcut("animation_frame")
            }
            else -> with(activity) {
        handleShortcut("delayed_fallback")
            }
        }
    }
}
