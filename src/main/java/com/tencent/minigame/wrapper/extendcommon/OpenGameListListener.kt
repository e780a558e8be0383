package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏列表入口拉起结果回调
 */
interface OpenGameListListener {
    fun onResult(success: Boolean, errMsg: String?)
}
