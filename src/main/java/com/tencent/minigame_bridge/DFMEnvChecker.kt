package com.tencent.minigame_bridge

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.minigame.wrapper.extendcommon.MiniGameErrorCode

/**
 * 动态模块下发环境检查：插件模块经由 Google Play 下发，设备上没有 Play 商店时无法下载。
 */
object DFMEnvChecker {
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    data class Result(val isSupported: Boolean, val message: String?, val errorCode: Int)

    fun supported(): Result = Result(true, null, 0)

    fun checkSupport(context: Context): Result {
        val hasPlayStore = try {
            context.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return if (hasPlayStore) {
            supported()
        } else {
            Result(false, "dynamic module delivery unsupported: Google Play Store not installed",
                MiniGameErrorCode.ERROR_DYNAMIC_MODULE_DELIVERY_UNSUPPORTED)
        }
    }

    /** The module could not be fetched: reported as a download that failed to start. */
    fun reportUnsupported(result: Result, isLoadingShowed: Boolean) {
        PluginDownloadLoadingReport(
            action = PluginDownloadLoadingReport.Action.START_INSTALL_FAIL,
            errorCode = result.errorCode,
            isLoadingShowed = isLoadingShowed,
            errorMsg = result.message
        ).report()
    }
}
