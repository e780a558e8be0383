/*
 * Starts a SUD mini-game after making sure its plugin module is installed. When the module is
 * missing, it resets SudModuleLoadingActivity's shared state and shows that loading page, either
 * through a live instance or by starting a new one. In either case it then opens a Module tracker
 * stage and passes install the stage, the install status and the launch inputs.
 */
package app.launch

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.lazy.layout.j1_2
import app.log.VerificationLogger
import app.minigame.loading.ActivityRunnable
import app.minigame.loading.DfmModuleInstaller
import app.report.MiniGameTracker
import com.obsator.minigame.dfm.SudModuleLoadingActivity

/**
 * SUD 小游戏拉起分发器。
 */
object MiniGameLauncher {

    @JvmField
    var lastLaunchTime: Long = 0L
    @JvmField
    val LOG = VerificationLogger("MiniGameLauncher")

    fun launch(
        context: Context,
        spec: MiniGameLaunchSpec,
        tracker: MiniGameTracker,
    ) {
        // 插件模块未安装时先显示加载页
        if (!DfmModuleInstaller.isPluginInstalled(context)) {
            SudModuleLoadingActivity.composition = androidx.compose.runtime.p(13, context, spec, tracker)
            SudModuleLoadingActivity.pendingProgress = 0
            SudModuleLoadingActivity.downloadActive = true
            SudModuleLoadingActivity.pendingFailure = null
            val activity = SudModuleLoadingActivity.instance
            // A finishing or destroyed instance is not reused, and a new activity is started
            // instead.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(ActivityRunnable(activity, 1))
            } else {
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the page; a failed
                // start is only logged, and install still runs.
                val intent = Intent(context, SudModuleLoadingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(intent) }.exceptionOrNull()?.let {
                    SudModuleLoadingActivity.logger.log(Log.WARN, "show sud module loading failed: " + it.message)
                }
            }
        }

        // Read again after the loading-page setup and handed to ModuleInstallAction as the status
        // at install time.
        val moduleInstalled = DfmModuleInstaller.isPluginInstalled(context)
        val moduleStage = tracker.startStage("Module")
        DfmModuleInstaller.install(context, "plugin_sudgame_app", j1_2(24), ModuleInstallAction(moduleStage, moduleInstalled, tracker, context, spec))
    }
}
