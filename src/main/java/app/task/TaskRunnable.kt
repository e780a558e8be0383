/*
 * Runs one short task on a string argument. The kind given at construction picks the task, and
 * each branch hands argument, used as toast text, module name, user agent, id or tag, to a static
 * helper of another component. Each constant has a branch only for some kinds. Any kind without
 * its own branch, such as 0 or 14, takes the else branch and snapshots the session in the same way
 * as 15 and 16.
 */
package app.task

import app.core.AppContext
import app.account.WebSettingHelper
import app.boost2.BoostRewardRetryManager
import app.booster.diagnostics.DisconnectMonitor
import app.booster.metrics.SessionTracker as BoosterSession
import app.init.AppMemoryMonitor
import app.minigame.loading.DfmInstallQueue
import app.toast.AccToast
import text.BuilderUtil

/**
 * Single reusable [Runnable] for fire-and-forget background tasks; [kind] selects the task
 * and [argument] is the string it works on.
 */
class TaskRunnable(
    val argument: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_SHOW_ACC_TOAST ->
                AccToast.show(argument)
            // The slot is released only if argument still holds it, so a slot that has since
            // passed to a different module is left alone.
            KIND_FORCE_RELEASE_SLOT ->
                if (DfmInstallQueue.getCurrentModule() == argument) {
                    BuilderUtil.logJoined(
                        "slot held by ",
                        argument,
                        " over 360000ms, force release",
                        DfmInstallQueue.LOG,
                        5,
                    )
                    DfmInstallQueue.release(argument)
                }
            KIND_SCHEDULE_DISCONNECT_CHECK -> {
                val name = argument
                DisconnectMonitor.scheduleCheck(name, true)
            }
            KIND_SAVE_USER_AGENT -> {
                val ua = argument
                // A failure to write is logged at level 5 and not rethrown. When getPrefs()
                // returns null, nothing is written and nothing is logged.
                runCatching {
                    AppContext.getPrefs()
                        ?.edit()
                        ?.putString("webview_default_user_agent", ua)
                        ?.apply()
                }
                    .onFailure { WebSettingHelper.LOG.log(5, "save system user agent cache failed", it) }
                Unit
            }
            KIND_NOTIFY_GRANTED -> {
                val id = argument
                // Each listener gets the id in turn. A listener that throws is logged at level 5,
                // and the rest are still called.
                for (listener in BoostRewardRetryManager.listeners) {
                    runCatching { listener(id) }
                        .onFailure {
                            BoostRewardRetryManager.logger.logWithArgs(id, "grant listener failed, id={}", 5, it)
                        }
                }
            }
            KIND_CLEAR_INFLIGHT -> {
                val id = argument
                // The removal runs under the manager's lock, while scheduleNextExpiry is called
                // only after that lock is released.
                synchronized(BoostRewardRetryManager.lock) {
                    BoostRewardRetryManager.inFlightIds.remove(id)
                }
                BoostRewardRetryManager.scheduleNextExpiry()
            }
            KIND_ACC_LOG_MEMORY -> {
                val tag = argument
                // Every figure is logged in KB. totalPss is already in KB, while the heap figures
                // are bytes divided by 1024 and truncated. For example, 64 MiB total with 16 MiB
                // free gives 49152 for javaHeapKb.
                val stats = android.os.Debug.MemoryInfo()
                android.os.Debug.getMemoryInfo(stats)
                AppMemoryMonitor.log.logFormattedArgs(
                    4,
                    "stage={} pssKb={} javaHeapKb={} nativeAllocatedKb={}",
                    tag,
                    stats.totalPss,
                    (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L,
                    android.os.Debug.getNativeHeapAllocatedSize() / 1024L,
                )
            }
            KIND_SNAPSHOT_SESSION -> {
                val tag = argument
                BoosterSession.snapshotSession(tag)
            }
            // Kinds 15 and 16 and every kind without its own branch all reach the same
            // snapshotSession call.
            KIND_SNAPSHOT_SESSION_ALT ->
                BoosterSession.snapshotSession(argument)
            else ->
                BoosterSession.snapshotSession(argument)
        }
    }

    /**
     * The constants are private, so other code creates a TaskRunnable by passing these raw
     * numbers; a number with no branch of its own falls into the else branch.
     */
    private companion object {
        const val KIND_PRELOAD_ANALYTICS = 0
        const val KIND_REPORT_SILENT_STARTED = 1
        const val KIND_DEBUG_LAUNCH_FAILED = 2
        const val KIND_DEBUG_ALREADY_INSTALLED = 3
        const val KIND_DEBUG_FAILED = 4
        const val KIND_SHOW_ACC_TOAST = 5
        const val KIND_FORCE_RELEASE_SLOT = 6
        const val KIND_SCHEDULE_DISCONNECT_CHECK = 7
        const val KIND_SAVE_USER_AGENT = 8
        const val KIND_SAVE_VAST_CACHE = 9
        const val KIND_SAVE_OMID_CACHE = 10
        const val KIND_NOTIFY_GRANTED = 11
        const val KIND_CLEAR_INFLIGHT = 12
        const val KIND_ACC_LOG_MEMORY = 13
        const val KIND_HEARTBEAT_NOOP = 14
        const val KIND_SNAPSHOT_SESSION = 15
        const val KIND_SNAPSHOT_SESSION_ALT = 16
    }
}
