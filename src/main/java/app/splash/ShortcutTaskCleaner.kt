/*
 * Removes leftover tasks whose base intent targets the mini-game shortcut entry activity, using
 * ActivityManager's app task list. removeFinishedEntryTask closes the caller's own task only when
 * the activity is its root and sole activity, and reports whether it did. removeEmptyEntryTasks
 * sweeps tasks that have no activities left. Both catch any exception and log it at level 5
 * instead of throwing.
 */
package app.splash

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import app.log.VerificationLogger

object ShortcutTaskCleaner {
    private val LOG = VerificationLogger("MiniGameShortcut")

    @JvmStatic
    fun removeFinishedEntryTask(activity: MiniGameShortcutActivity): Boolean {
        return runCatching {
            // runCatching is inline, so each return false leaves the method directly and skips the
            // failure log.
            if (!activity.isTaskRoot) return false
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val task = activityManager.appTasks.firstOrNull { task ->
                task.taskInfo.taskId == activity.taskId
            } ?: return false
            val taskInfo = task.taskInfo ?: return false
            // A task whose numActivities is 2 still has another screen above the entry activity,
            // so it is kept.
            if (taskInfo.numActivities > 1) return false
            if (taskInfo.baseIntent.component?.className != "com.obsator.minigame.shortcut.MiniGameShortcutActivity") return false
            activity.finishAndRemoveTask()
            LOG.log(4, "removed finished entry task=${taskInfo.taskId}")
            true
        }.getOrElse { error ->
            LOG.logThrowable(5, "entry task removal failed", error)
            false
        }
    }

    @JvmStatic
    fun removeEmptyEntryTasks(activity: Activity) {
        runCatching {
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.appTasks.forEach { task ->
                val taskInfo = task.taskInfo
                // Only tasks with zero activities qualify; a task still holding any activity is
                // left alone.
                if (taskInfo.numActivities != 0) return@forEach
                if (taskInfo.baseIntent.component?.className != "com.obsator.minigame.shortcut.MiniGameShortcutActivity") {
                    return@forEach
                }
                task.finishAndRemoveTask()
                LOG.log(4, "removed empty entry task=${taskInfo.taskId}")
            }
        }.onFailure { error ->
            LOG.logThrowable(5, "empty entry cleanup failed", error)
        }
    }
}
