// Roles of TaskRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.task

import android.util.Log
import app.AppContext
import app.account.WebSettingHelper
import app.boost2.BoostRewardRetryManager
import app.booster.diagnostics.DisconnectMonitor
import app.booster.session.BoosterSession
import app.init.AppMemoryMonitor
import app.minigame.loading.DfmInstallQueue
import app.toast.AccToast
import app.util.BuilderUtil
import booster.request.ReportDispatcher
import app.booster5.BoosterSettings
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterGlobals
import com.tencent.minigame_bridge.DownloadModuleController
import com.renrinex.android.asdk.core.ASDKManager
import io.bidmachine.core.Utils

class TaskRunnableRoles(
    val argument: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {            KIND_PRELOAD_ANALYTICS ->
                com.mbridge.msdk.config.component.common.file.a_2.l(argument)
            KIND_REPORT_SILENT_STARTED ->
                ASDKManager.`O8〇oO8〇88`(argument)
            KIND_DEBUG_LAUNCH_FAILED ->
                DownloadModuleController.a(argument)
            KIND_DEBUG_ALREADY_INSTALLED ->
                DownloadModuleController.d(argument)
            KIND_DEBUG_FAILED ->
                DownloadModuleController.c(argument)
            KIND_SAVE_VAST_CACHE ->
                Utils.a(argument)
            KIND_SAVE_OMID_CACHE ->
                io.bidmachine.iab.utils.Utils.b(argument)
            KIND_HEARTBEAT_NOOP -> {
                val sessionId = argument
                try {
                    // The report is sent only while healthStarted is true. Otherwise this run does
                    // nothing.
                    if (ReportDispatcher.healthStarted.get()) {
                        val msg = "startGameHeartbeat scheduleWithFixedDelay $sessionId"
                        // Each message goes to the log callback when one is set, and also to the
                        // logger if present, else to android.util.Log.
                        BoosterGlobals.logCallback?.invoke(4, "HuHuSolteZo", msg)
                        if (BoosterGlobals.logger != null) {
                            BoosterGlobals.logger!!.i("HuHuSolteZo", msg)
                        } else {
                            Log.i("HuHuSolteZo", msg)
                        }
                        val paramsMap = mapOf(
                            "booster_app_session_id" to sessionId,
                            "game_uid" to HuHuSolteZo.pendingGameId,
                            "package_name" to HuHuSolteZo.pendingGame,
                            "booster_acc_entry_ip" to BoosterSettings.statusMessage,
                            "node_id" to HuHuSolteZo.region,
                        )
                        val dispatcher = ReportDispatcher.instance
                        ReportDispatcher.sendReport(
                            dispatcher,
                            "acc_heartbeat",
                            paramsMap,
                            dispatcher::reportAccelerationHeartbeatMonitor,
                            false,
                            null,
                            96,
                        )
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is logged at info level and any other Exception at error level.
                    // Neither escapes run().
                    BoosterGlobals.logCallback?.invoke(4, "HuHuSolteZo", "startGameHeartbeat interrupted")
                    if (BoosterGlobals.logger != null) {
                        BoosterGlobals.logger!!.i("HuHuSolteZo", "startGameHeartbeat interrupted")
                    } else {
                        Log.i("HuHuSolteZo", "startGameHeartbeat interrupted")
                    }
                } catch (e: Exception) {
                    val errorMsg = "startGameHeartbeat error: ${e.message}"
                    BoosterGlobals.logCallback?.invoke(6, "HuHuSolteZo", errorMsg)
                    if (BoosterGlobals.logger != null) {
                        BoosterGlobals.logger!!.e("HuHuSolteZo", errorMsg)
                    } else {
                        Log.e("HuHuSolteZo", errorMsg)
                    }
                }
                Unit
            }
        }
    }


}
