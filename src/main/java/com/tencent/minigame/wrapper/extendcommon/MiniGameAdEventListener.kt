package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏广告事件监听器
 */
interface MiniGameAdEventListener {
    /**
     * 广告即将显示时触发
     * @param ad 广告类型
     */
    fun onAdWillShow(ad: AdCategory?)
    
    /**
     * 广告已完成显示时触发
     * @param ad 广告类型
     */
    fun onAdShow(ad: AdCategory?)

    /**
     * 广告显示失败时触发
     * @param ad 广告类型
     * @param errMsg 错误信息
     */
    fun onAdShowFailed(ad: AdCategory?, errMsg: String?)

    /**
     * 广告已关闭时触发
     * @param ad 广告类型
     */
    fun onAdDidClose(ad: AdCategory?)
}
