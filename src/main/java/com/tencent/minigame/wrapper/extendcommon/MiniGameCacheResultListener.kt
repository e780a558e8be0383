/*
 * Receives one cache operation's outcome: error code, optional message, size.
 */
package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏缓存操作结果监听器
 */
interface MiniGameCacheResultListener {
    fun onResult(errCode: Int, errMsg: String?, size: Long)
}
