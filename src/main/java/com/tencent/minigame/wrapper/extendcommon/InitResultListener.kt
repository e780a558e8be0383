package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏模块初始化（或下载）结果回调
 */
interface InitResultListener {
    /**
     * @param success true 为成功，false 为失败，失败时 errMsg 中会标识出失败原因
     */
    fun onResult(success: Boolean, errMsg: String?)
}
