package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏预热状态监听
 */
interface PreloadListener {
    fun onResult(success: Boolean, errMsg: String?)
}
