package com.tencent.minigame.wrapper.extendcommon

/**
 * 触发返回时的拦截器
 */
interface BackInterceptor {

    /**
     * 当用户触发返回时该方法会被调用
     * @param appId 小游戏 appId
     */
    fun onBackPressed(appId: String)

}
