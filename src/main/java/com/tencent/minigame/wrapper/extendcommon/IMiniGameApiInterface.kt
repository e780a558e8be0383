package com.tencent.minigame.wrapper.extendcommon

import android.app.Activity
import android.content.Intent
import annotations.AdDecision
import com.tencent.minigame.wrapper.extendcommon.language.MiniGameLanguageManager

/**
 * 小游戏模块对外暴露的 API
 */
interface IMiniGameApiInterface {

    /**
     * 检查小游戏开关是否开启
     * @param callback 检查结果查询回调
     */
    fun checkMiniGameSwitch(callback: (Boolean) -> Unit)

    /**
     * 预热小游戏的基础信息和启动代码，预热只是异步将素材下载之后提前放入缓存内 \
     *
     * @param gameAppId 小游戏的 appId
     * @param listener 预热状态监听
     */
    fun preload(gameAppId: List<String>, listener: PreloadListener? = null)

    /**
     * 预热小游戏的基础信息和启动代码 \
     *
     * @param baseInfoAppIds 请求下载小游戏基础信息的列表
     * @param codeAppIds 请求下载小游戏代码包的列表
     * @param listener 预热状态监听
     */
    fun preload(baseInfoAppIds: List<String>, codeAppIds: List<String>, listener: PreloadListener? = null)

    /**
     * 拉起小游戏
     * @param params 拉起小游戏的参数
     * @param listener 拉起的监听
     */
    fun launchGame(
        params: LaunchGameParams,
        getAuthCode: GetAuthCodeCallback,
        listener: LaunchGameListener
    )

    /**
     * 拉起小游戏
     */
    fun launchGame(
        gameAppId: String,
        hostExtraData: Map<String, Any?>?,
        getAuthCode: GetAuthCodeCallback,
        listener: LaunchGameListener,
        containerDisplayRatio: Float? = null,
    )

    /**
     * 设置小游戏加载完成后，游戏容器占满可视范围的比例
     */
    fun setMiniGameContainerDisplayArea(ratio: Float)

    /**
     * 检查小程序是否已经登录
     */
    fun checkAndLogin(
        getAuthCode: GetAuthCodeCallback,
        listener: CheckAndLoginListener? = null,
        sessionType: Int = 0,
    )

    /**
     * 关闭小游戏。
     *
     * @param gameAppId 小游戏的 appId
     * @param allowBackgroundRunning 是否允许后台运行
     */
    fun closeGame(gameAppId: String, allowBackgroundRunning: Boolean)

    /**
     * 重新加载游戏
     */
    fun reloadGame(gameAppId: String)

    /**
     * 清理微信授权登录数据
     */
    fun clearAuth(listener: ((Boolean, String) -> Unit)? = null)

    /**
     * 获取 Native 侧 SDK 的版本号
     */
    fun getSDKVersion(): String

    /**
     * 获取当前小游戏核心的版本号
     */
    fun getMiniGameCoreVersion(): String

    /**
     * 获取 TDI User Id
     */
    @AdDecision
    fun getTdiUserId(): String

    /**
     * 异步获取已登录用户的 TDI User Id
     */
    fun getTdiUserIdAsync(callback: (MiniGameTdiUserIdResult) -> Unit)

    /**
     * 手动调用上传小游戏日志
     * @param startTime 日志记录的开始时间
     * @param endTime 日志记录的结束时间
     */
    fun requestUploadLogFiles(startTime: Int, endTime: Int, listener: ((Boolean) -> Unit)? = null)

    /**
     * 初始化结构体配置
     */
    fun init(
        builder: MiniGameBuilder,
        listener: InitResultListener?
    )

    /**
     * 获取当前记录的语言
     */
    fun getCurrentLanguage(): String {
        // By default this returns whatever MiniGameLanguageManager currently holds;
        // implementations may override it to report a different language.
        return MiniGameLanguageManager.getCurrentLanguage()
    }

    /**
     * 获取小游戏 SDK 的关键缓存相关接口
     */
    fun getCacheApi(): IMiniGameCacheApi

    /**
     * 获取小游戏 SDK DEBUG 信息相关接口
     */
    fun getDebugApi(): IMiniGameDebugApi

    /**
     * 创建小游戏桌面快捷方式。默认不做任何处理。
     *
     * @param appId 小游戏 appId
     */
    fun createGameShortcut(appId: String) { }

    /**
     * 尝试处理“从系统小游戏快捷方式进入宿主”的入口拉起。默认不做处理并返回 false。
     *
     * @param activity 当前承接快捷方式入口的宿主 Activity。
     * @param intent 当前承接的 Intent，默认读取 activity 的 intent。
     * @param finishOnDone 本次快捷方式入口消费完成后，是否 `finish()` 当前宿主 Activity。
     * @param onDone 本次快捷方式入口消费结束后的回调，返回状态码。
     * @return 当前 Intent 是快捷方式入口时返回 true，否则返回 false
     */
    fun tryLaunchFromShortcut(
        activity: Activity,
        intent: Intent? = activity.intent,
        finishOnDone: Boolean = false,
        onDone: ((Boolean) -> Unit)? = null,
    ): Boolean = false
}
