package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏启动结果
 */
data class LaunchGameResult(
    val gameAppId: String,
    val code: Int,
    val msg: String?,
)
