/*
 * Polls on the main handler every 100 ms until the SDK reports that it is initialized or the
 * deadline passes. The request id works as a generation token: once MiniGameRuntime.retryCount
 * changes, any older poller stops without acting. When the SDK is ready, the main process runs
 * ClearPendingTask if a clear is pending, either in memory or in shared preferences; otherwise
 * PostTask is posted. A timeout fails the task queue.
 */
package app.minigame

import android.content.Context
import android.os.SystemClock

/** Polls until the SDK runtime is initialized, then dispatches the clear or post work for [requestId]. */
class RuntimeReadyPoller(
    @JvmField val requestId: Int,
    @JvmField val deadlineMillis: Long
) : Runnable {

    override fun run() {
        if (requestId != MiniGameRuntime.retryCount) return

        val context = MiniGameRuntime.context
        val ready = context?.let {
            // Asks the SDK reflectively whether it has finished initializing.
            runCatching {
                // A null context, or a missing class, field or method, counts as not initialized,
                // because getOrDefault turns every failure into false.
                val apiClass = Class.forName("com.tencent.wagameglobal.MiniGameApi", false, it.classLoader)
                val instance = apiClass.getField("INSTANCE").get(null)
                apiClass.getMethod("access\$isInitialized", apiClass).invoke(null, instance) == true
            }.getOrDefault(false)
        } ?: false

        if (ready) {
            val prefs = if (MiniGameRuntime.isMainProcess) {
                MiniGameRuntime.context?.getSharedPreferences("mini_game_deferred_auth", Context.MODE_PRIVATE)
            } else null
            // Outside the main process no clear is ever run, even when the in-memory flag is set.
            val shouldClear = MiniGameRuntime.isMainProcess &&
                (MiniGameRuntime.clearAuthPending ||
                    prefs?.getBoolean("clear_pending", false) == true)
            if (shouldClear) {
                MiniGameRuntime.runOnMainThread(
                    MiniGameRuntime.ClearPendingTask(requestId, prefs)
                )
            } else {
                MiniGameRuntime.getMainHandler().post(MiniGameRuntime.PostTask(requestId))
            }
            return
        }

        if (SystemClock.elapsedRealtime() < deadlineMillis) {
            // The poller reschedules itself, so a deadline 5 s ahead allows about 50 checks.
            MiniGameRuntime.getMainHandler().postDelayed(this, 100L)
        } else {
            MiniGameRuntime.getTaskQueue().fail("Runtime initialization timed out", false)
        }
    }
}
