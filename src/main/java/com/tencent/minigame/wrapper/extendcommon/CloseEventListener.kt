package com.tencent.minigame.wrapper.extendcommon

/**
 * 关闭事件监听
 */
interface CloseEventListener {

    /**
     * 监听关闭事件
     * @param appId 小游戏 appId
     * @param timestamp 关闭时间
     */
    fun onClose(
        appId: String,
        timestamp: Long
    )

}
