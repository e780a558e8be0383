package com.tencent.minigame.wrapper.extendcommon

/**
 * 拉起小游戏结果回调
 */
interface LaunchGameListener {

    /**
     * 返回小游戏拉起结果
     */
    fun onLaunchResult(result: LaunchGameResult)
}
