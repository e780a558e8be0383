package com.tencent.minigame.wrapper.extendcommon

import com.tencent.minigame.wrapper.extendcommon.report.MiniGameLaunchReportParams

/**
 * 拉起小游戏的请求参数
 * @param gameAppId 游戏 appId
 * @param containerDisplayRatio 游戏容器需要占满可视范围的比例，默认为 null
 * @param hostExtraData 启动时注入的数据
 * @param reportParams 拉起小游戏的上报参数
 * @param sessionType 用于控制小游戏场景值以及 session 的生成，默认为 0
 * @param isMute 用于控制启动时小游戏是否默认为静音，默认为 false
 * @param hasPrecedingLoading 标识宿主当前是否已展示 Loading 页，默认为 false
 */
data class LaunchGameParams(
    val gameAppId: String,
    val containerDisplayRatio: Float? = null,
    var hostExtraData: Map<String, Any?>? = null,
    var reportParams: MiniGameLaunchReportParams = MiniGameLaunchReportParams(),
    val sessionType: Int = 0,
    var isMute: Boolean = false,
    val hasPrecedingLoading: Boolean = false,
)
