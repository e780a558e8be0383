package display

import com.obsator.page.maintab.ObsaTorMainActivity

/**
 * The main activity's post-resume step (ObsaTorMainActivity.onPostResume): a shortcut handoff that
 * is still waiting (pendingShortcutAppId stays set until a handoff succeeds) is posted again once
 * the activity is resumed, as the activity's own comments say. shortcutHandoffPending marks the
 * queued retry (showRunnable = handleShortcut("retry")); handleShortcut drops the queued runnables
 * and clears the mark, so one retry is queued at a time.
 */
object DisplayUtils {
    @JvmStatic
    fun apply(activity: ObsaTorMainActivity) {
        if (!activity.tabsInitialized || activity.pendingShortcutAppId == null || activity.shortcutHandoffPending) {
            return
        }
        activity.shortcutHandoffPending = true
        activity.window.decorView.post(activity.showRunnable)
    }
}
