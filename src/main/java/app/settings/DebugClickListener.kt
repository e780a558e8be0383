/*
 * Runs debug screen actions chosen by mode. Mode 0 zips the diagnostics log directory into the
 * cache directory in the background. Mode 1 launches a mini game with the current user id. Mode 2
 * shows device info and may start a background task. Any other mode installs a dynamic feature
 * module. Mode 1 and the default mode first check WxMiniGameLauncher.isSupportedRuntime, and when
 * it is false they only append a log line. Results come back through DebugCallback, DispatchHolder
 * and EventHandler, not from these calls.
 */
package app.settings

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.booster.task3.BoosterTask
import app.task.TaskExecutor
import zennenix.Diagnostics
import app.menu.EventHandler
import app.minigame.WxMiniGameLauncher
import app.minigame.loading.DfmModuleInstaller
import app.registry.TabRegistry
import ads.bridge.DispatchHolder
import compress.LogArchiveNames
import compress.ZipUtil
import com.obsator.R
import com.obsator.page.settings.DebugActivity
import java.io.File

internal class DebugClickListener(
    private val activity: DebugActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val logDir = File(Diagnostics.logDirectory)
                // A missing path, or a path that is not a directory, shows a toast instead of
                // zipping.
                if (!logDir.exists() || !logDir.isDirectory) {
                    Toast.makeText(
                        activity,
                        "\u6682\u65e0\u53ef\u5206\u4eab\u7684\u65e5\u5fd7",
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    val cacheDir = activity.cacheDir
                    val zipName = LogArchiveNames.newName()
                    // Removes any file already at the target path before compression writes there.
                    File(cacheDir, zipName).delete()
                    ZipUtil.compressAsync(
                        logDir.absolutePath,
                        cacheDir.absolutePath,
                        zipName,
                        DispatchHolder(14, cacheDir, zipName, activity),
                    )
                }
            }
            1 -> {
                if (!WxMiniGameLauncher.isSupportedRuntime) {
                    activity.appendLog("\u5c0f\u6e38\u620f\u9700\u8981 Android 8.0 \u53ca\u4ee5\u4e0a\u7cfb\u7edf")
                } else {
                    // Falls back to 0 when there is no repository or no current state.
                    val uid = TabRegistry.syncRepository?.currentState?.userId ?: 0L
                    WxMiniGameLauncher.launchGame(
                        context = activity,
                        gameAppId = "WX_MINI_GAME_APP_ID",
                        extraData = mapOf("userId" to uid),
                        completion = DebugCallback(activity, 0),
                    )
                }
            }
            2 -> {
                val txtUidAlsara = activity.findViewById<TextView>(R.id.tv_uid_alsara)
                txtUidAlsara.text = activity.buildDeviceInfo()
                txtUidAlsara.visibility = View.VISIBLE
                val gaidValue = activity.gaid
                // The flag makes repeated taps start the task only once while gaid is still null.
                if (gaidValue == null && !activity.debugFlag) {
                    activity.debugFlag = true
                    TaskExecutor.getInstance().execute(BoosterTask(activity, 10))
                }
            }
            else -> {
                if (!WxMiniGameLauncher.isSupportedRuntime) {
                    activity.appendLog("\u5c0f\u6e38\u620f\u9700\u8981 Android 8.0 \u53ca\u4ee5\u4e0a\u7cfb\u7edf")
                } else {
                    DfmModuleInstaller.install(
                        activity,
                        "plugin_sudgame_app",
                        { _, _ -> null },
                        EventHandler(activity, 9),
                    )
                }
            }
        }
    }
}
