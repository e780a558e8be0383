package app.interstitial

import android.content.Context
import app.dispatch4.FunctionDispatcher
import app.launch.LaunchState
import app.minigame.MiniGameRuntime
import app.report.LaunchAttempt
import app.report.MiniGameTracker
import com.tencent.minigame.wrapper.extendcommon.LaunchGameListener
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import io.bidmachine.ads.networks.gam_dynamic.p

/**
 * The SDK's answer to one launch (see app.minigame.OpenGameAction): it stops the launch timeout,
 * closes the Launch stage and the launch, remembers a started game as the active one of its task
 * (read by the shortcut check, cleared when a host screen comes back) and hands the result to the
 * launch's completion. A failed launch also takes the loading dialog away.
 */
class GameLaunchListener(
    private val session: MiniGameTracker,
    private val timeoutRunnable: p,
    private val timing: Map<String, String>,
    private val launchAttempt: LaunchAttempt,
    private val context: Context,
    private val gameId: String,
    private val taskId: Int,
    private val isActive: () -> Boolean,
    private val listener: FunctionDispatcher,
) : LaunchGameListener {

    override fun onLaunchResult(result: LaunchGameResult) {
        LaunchState.launching = false
        MiniGameRuntime.mainHandler.removeCallbacks(timeoutRunnable)
        if (result.code != 0) {
            val code = result.code.toString()
            launchAttempt.finish(code, result.msg, timing, false)
            session.fail(code, result.msg)
            MiniGameRuntime.dismissLoading()
            MiniGameRuntime.runOnMainThread { listener.invoke(result) }
            return
        }
        launchAttempt.finish(params = timing, success = true)
        session.finish(true)
        MiniGameRuntime.activeGameAppId = gameId
        MiniGameRuntime.activeGameTaskId = taskId
        runCatching {
            context.getSharedPreferences("wx_minigame_shortcut", 0).edit()
                .putString("active_game_app_id", gameId)
                .putInt("active_game_task_id", taskId)
                .apply()
        }.onFailure { MiniGameRuntime.log.log(5, "remember active game failed: ${it.message}") }
        MiniGameRuntime.log.log(4, "launch result: appId=$gameId taskId=$taskId active=${isActive()}")
        MiniGameRuntime.runOnMainThread { listener.invoke(result) }
    }
}
