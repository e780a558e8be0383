package com.tencent.minigame.wrapper.extendcommon.report

import android.os.SystemClock
import org.json.JSONObject

/**
 * 插件 SDK 初始化结果上报：状态、错误信息、是否成功，以及距 [markInitStart] 的耗时。
 */
class PluginSdkInitReport(
    private val state: State,
    private val errMsg: String?,
    private val success: Boolean
) : AbstractOfflineReportStruct() {

    enum class State {
        DFM_CREATE_API_FAIL,
        DFM_CREATE_API_SUCCESS
    }

    override fun getLogTAG(): String = "PluginSdkInitReport"

    // The one log id that FailedReportCacheManager caches and retries.
    override fun getLogId(): Int = 37836

    override fun getCustomData(): String {
        val start = initStartMs
        return JSONObject()
            .put("state", state.name)
            .put("success", success)
            .put("err_msg", errMsg ?: "")
            .put("cost_ms", if (start > 0L) SystemClock.elapsedRealtime() - start else -1L)
            .put("device_id", deviceId)
            .put("os_version", osVersion)
            .put("network_type", networkType)
            .put("host_package", hostPackageName)
            .toString()
    }

    companion object {
        @Volatile
        private var initStartMs = 0L

        /** Records when the SDK init began, so the report carries how long it took. */
        @JvmStatic
        fun markInitStart() {
            initStartMs = SystemClock.elapsedRealtime()
        }
    }
}
