package app.minigame

import android.app.Application
import app.launch.TaskLambda
import com.tencent.minigame_bridge.WxaApiManager

/**
 * Follows the mini-game module's download for the launcher: progress and states go to its log,
 * and once the module is installed the SDK init runs again, so the init queue holds the result of
 * an init that had the module (the first init, without it, failed).
 */
class PluginDownloadListener : WxaApiManager.DownloadListener {

    override fun onProgressChanged(progress: Int, statusText: String) {
        MiniGameRuntime.log.log(4, "plugin download progress=$progress status=$statusText")
    }

    override fun onStateChanged(state: WxaApiManager.DownloadState) {
        when (state) {
            WxaApiManager.DownloadState.INSTALL_COMPLETED -> {
                MiniGameRuntime.log.log(4, "plugin download state=$state: init SDK again")
                val application = MiniGameRuntime.appContext as? Application
                val builder = MiniGameRuntime.builder
                if (application != null && builder != null) {
                    TaskLambda(19, application, builder).invoke()
                }
            }
            else -> MiniGameRuntime.log.log(4, "plugin download state=$state")
        }
    }
}
