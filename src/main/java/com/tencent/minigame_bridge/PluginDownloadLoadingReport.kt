package com.tencent.minigame_bridge

import com.tencent.minigame.wrapper.extendcommon.report.AbstractOfflineReportStruct
import org.json.JSONObject

/**
 * 插件模块下载/安装过程上报：动作、耗时、错误码、会话 ID、加载页是否在显示。
 */
class PluginDownloadLoadingReport(
    private val action: Action,
    private val costTime: Long = 0L,
    private val errorCode: Int = 0,
    private val sessionId: Int = -1,
    private val isLoadingShowed: Boolean = false,
    private val errorMsg: String? = null
) : AbstractOfflineReportStruct() {

    enum class Action {
        DEFER_INSTALL_START,
        DOWNLOAD_START,
        START_INSTALL_FAIL,
        DOWNLOAD_COMPLETE,
        INSTALL_COMPLETE,
        CHECK_FIRST_SUCCESS,
        DOWNLOAD_FAIL,
        DFM_CANCEL,
        HOST_CANCEL_DOWNLOAD,
        GP_CONFIRM_DIALOG_SHOW
    }

    override fun getLogTAG(): String = "PluginDownloadLoadingReport"

    // The callers name no log id; the plug-in reports share the one that FailedReportCacheManager retries.
    override fun getLogId(): Int = 37836

    override fun getCustomData(): String = JSONObject()
        .put("action", action.name)
        .put("cost_time", costTime)
        .put("error_code", errorCode)
        .put("session_id", sessionId)
        .put("is_loading_showed", isLoadingShowed)
        .put("error_msg", errorMsg ?: "")
        .put("device_id", deviceId)
        .put("network_type", networkType)
        .toString()
}
