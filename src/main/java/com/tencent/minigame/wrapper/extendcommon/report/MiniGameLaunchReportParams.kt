package com.tencent.minigame.wrapper.extendcommon.report

/**
 * 上报用的参数模型
 *
 * @property sceneName 场景名
 * @property assetId 物料 ID
 * @property uiAreaName ui_areaName
 * @property slotId 位置 ID
 */
data class MiniGameLaunchReportParams(
    val sceneName: String = "",
    val assetId: String = "",
    val uiAreaName: String = "",
    val slotId: String = "",
)
