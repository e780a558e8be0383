package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.f1_2
import app.asdk.net.AppLifecycleManager
import app.dispatch4.ClearPendingTask
import text.BuilderUtil
import app.minigame.FrameCommitRunnable
import app.minigame.WxMiniGameLauncher
import com.obsator.SplashActivity
import java.lang.ref.WeakReference

/**
 * One callback class serves several registrations, each picking its behaviour by kind; values 0 to
 * 5 have their own branches, and any other value falls to the else branch that keeps the
 * ActivityHolder lists. Kinds 0 (built only by DnsService.init, itself set aside), 1, 3, 5 and the
 * else branch (constructed nowhere) stand aside in LifecycleDispatcherRoles.
 */
class LifecycleDispatcher(val kind: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            2 -> {

                val format = "===onActivityCreated======$activity"
                AppLifecycleManager.log.info(format)
            }
            4 -> {

            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            2 -> {

                val format = "===onActivityDestroyed======$activity"
                AppLifecycleManager.log.info(format)
            }
            4 -> {
                // Identity checks keep a later activity stored in these refs from being cleared by
                // an earlier one's destroy.
                if (WxMiniGameLauncher.hostActivityRef?.get() === activity) {
                    WxMiniGameLauncher.hostActivityRef = null
                }
                if (WxMiniGameLauncher.shortcutDialogActivity?.get() === activity) {
                    WxMiniGameLauncher.dismissLoading()
                }
                // dismissLaunchDialog runs on both stop and destroy, so it must tolerate an activity it
                // has already forgotten.
                WxMiniGameLauncher.dismissLaunchDialog(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            2 -> {

                val format = "===onActivityPaused======$activity"
                AppLifecycleManager.log.info(format)
            }
            4 -> {

            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            2 -> {

            }
            4 -> {
                // A weak reference keeps a finished activity collectable; stop and destroy clear
                // it only when it still points at that same instance.
                WxMiniGameLauncher.hostActivityRef = WeakReference(activity)
                val isGameActivity = activity.javaClass.name.equals(
                    "com.tencent.wechat.weapp.activity.FullscreenGameActivity",
                    false
                )
                // For the fullscreen game activity, ClearPendingTask runs once after the next
                // frame commit, with the task id captured at resume time.
                if (isGameActivity) {
                    val decorView: View = activity.window.decorView
                    val taskId = activity.taskId
                    val callback = ClearPendingTask(activity, taskId, 2)
                    androidx.core.view.OneShotPreDrawListener.add(decorView, FrameCommitRunnable(decorView, decorView, callback))
                } else if (WxMiniGameLauncher.builder?.shortcutConfig?.enabled == true) {
                    // A splash activity restoring from a shortcut keeps the remembered mini game
                    // instead of clearing it.
                    if (activity is SplashActivity && activity.resumedFromShortcut) {
                        val simpleName = activity.javaClass.simpleName
                        WxMiniGameLauncher.log.logRaw(
                            4,
                            f1_2.g(
                                activity.taskId,
                                "preserve active mini game state: reason=shortcut_restore activity=",
                                simpleName,
                                " taskId="
                            )
                        )
                    } else {
                        // A host activity came to the front: drop the remembered mini game, in memory and on disk.
                        val sharedPreferences: SharedPreferences? =
                            WxMiniGameLauncher.appContext?.getSharedPreferences("wx_minigame_shortcut", 0)
                        // The in-memory id wins; preferences are read only when it is null, and
                        // with no appContext both sources come back null.
                        val activeAppId = WxMiniGameLauncher.activeGameAppId
                            ?: sharedPreferences?.getString("active_game_app_id", null)
                        // A task id counts only when positive, so 0 or -1 falls back to the stored
                        // value, which is -1 when the key is absent and null only without
                        // preferences.
                        val activeTaskId: Int? = WxMiniGameLauncher.activeGameTaskId.takeIf { it > 0 }
                            ?: sharedPreferences?.getInt("active_game_task_id", -1)
                        // Only the log line depends on finding an app id; the clearing below
                        // always runs on this path.
                        if (activeAppId != null) {
                            val simpleName = activity.javaClass.simpleName
                            WxMiniGameLauncher.log.logRaw(
                                4,
                                BuilderUtil.join(
                                    activity.taskId,
                                    "clear active mini game state: reason=host_activity_resumed activity=",
                                    simpleName,
                                    " taskId=",
                                    " active="
                                ).append(activeAppId).append(" activeTask=").append(activeTaskId).toString()
                            )
                        }
                        // Memory is cleared before the preference edit, so a failing edit still
                        // leaves the in-memory state empty.
                        WxMiniGameLauncher.activeGameAppId = null
                        WxMiniGameLauncher.activeGameTaskId = -1
                        // A failure while editing is only logged at level 5, so it never escapes
                        // the resume callback; apply() writes to disk asynchronously.
                        val error = runCatching {
                            sharedPreferences?.edit()
                                ?.remove("active_game_app_id")
                                ?.remove("active_game_task_id")
                                ?.apply()
                        }.exceptionOrNull()
                        if (error != null) {
                            f1_2.v("clear active mini game failed: ", error.message, WxMiniGameLauncher.log, 5)
                        }
                    }
                }
                // A resumed activity that is also the watched one is released, matching what stop
                // and destroy do.
                if (WxMiniGameLauncher.shortcutDialogActivity?.get() === activity) {
                    WxMiniGameLauncher.dismissLoading()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            2 -> {

                val format = "===onActivitySaveInstanceState======$activity"
                AppLifecycleManager.log.info(format)
            }
            4 -> {

            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            2 -> {
                // Start increments and stop decrements: A started gives 1, B started gives 2, A
                // stopped gives 1.
                AppLifecycleManager.instanceCount++
                val count = "===onActivityStarted======$activity, numStarted:" + AppLifecycleManager.instanceCount
                AppLifecycleManager.log.info(count)
            }
            4 -> {

            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            2 -> {
                AppLifecycleManager.instanceCount--
                val count = "===onActivityStopped======$activity, numStarted:" + AppLifecycleManager.instanceCount
                AppLifecycleManager.log.info(count)
            }
            4 -> {
                if (WxMiniGameLauncher.hostActivityRef?.get() === activity) {
                    WxMiniGameLauncher.hostActivityRef = null
                }
                if (WxMiniGameLauncher.shortcutDialogActivity?.get() === activity) {
                    WxMiniGameLauncher.dismissLoading()
                }
                WxMiniGameLauncher.dismissLaunchDialog(activity)
            }
        }
    }
}
