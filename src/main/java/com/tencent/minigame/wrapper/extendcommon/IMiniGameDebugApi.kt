package com.tencent.minigame.wrapper.extendcommon

import android.app.Activity

/**
 * 小游戏 SDK DEBUG 信息相关接口\
 * 通过调用该相关接口主要是调试 SDK 行为使用。
 */
interface IMiniGameDebugApi {

    /**
     * 启动调试页面
     */
    fun startWxaDebugActivity(activity: Activity)

    /**
     * 切换小游戏版本
     */
    fun switchMiniGameVersionType(versionType: MiniGameVersionType)

    /**
     * 切换到小游戏指定环境
     */
    fun switchMiniGameEnv(isTestEnv: Boolean)

    /**
     * 下载小游戏通信库
     */
    fun downloadWxaCommLib(url: String, md5: String)

}
