package com.tencent.minigame.wrapper.extendcommon

/**
 * 广告相关 API
 */
interface IMiniGameAdApi {

    /**
     * 设置广告事件监听
     * @param listener 当广告各个事件回调调用时的监听
     */
    fun setAdEventListener(listener: MiniGameAdEventListener)

    /**
     * 移除广告事件监听
     */
    fun removeAdEventListener()

}
