package com.tencent.minigame.wrapper.extendcommon

import android.app.Application

/**
 * 小游戏配置构建器，用于创建配置
 */
class MiniGameBuilder(
    val application: Application,
    val hostAppId: String,
    val iLinkAppId: String,
    val iLinkScene: Int,
    val adAppId: String
) {
    /**
     * 设置是否使用小游戏测试环境
      */
    var useMiniGameTestEnv: Boolean = false

    /**
     * 设置是否是宿主release包，影响读取游戏启动配置
     * true: release，false: debug，默认为true
     */
    var isHostReleasePkg = true

    /**
     * 设置是否是宿主测试环境(ILink) false: release，true：sandbox，默认为false
     */
    var isHostTestEnv: Boolean = false

    /**
     * 设置toast提示视图的前置/后置处理器
     */
    var toastViewProvider: MiniGameToastViewProvider? = null

    /**
     * 设置对话框弹窗的前置/后置处理器
     */
    var dialogViewProvider: MiniGameDialogViewProvider? = null

    /**
     * 设置自定义的小游戏视图提供者
     */
    var viewProvider: MiniGameViewProvider? = null

    /**
     * 设置可以同时打开的游戏的最大数量
     */
    var maxConcurrentGameCount: Int = 0

    /**
     * MiniApp 广告AppKey, 非 MiniApp 广告广告请忽略
     */
    var adAppKey: String? = null

    /**
     * 小游戏缓存自动清除配置
     */
    var cacheAutoCleanConfig: MiniGameCacheAutoCleanConfig? = null

    /**
     * 设置自定义的小游戏点击 Shortcut 配置
     * 默认使用系统默认的 Shortcut
     */
    var shortcutConfig: ShortcutConfig? = null

    /**
     * 小游戏定制化Action Sheet，可选
     */
    var gameActionSheetDelegate: MiniGameActionSheetDelegate? = null

    /**
     * 设置小游戏登录状态异常监听器
     */
    var loginStatusInvalidListener: LoginStatusInvalidListener? = null

    /**
     * 设置小游戏语言
     * 包括 zh_CN(中文简体)和 en_US(英文)
     */
    var language: String? = null


    /**
     * 广告通道配置
     * 控制开放数据域的广告通道（ILink 或 Adapter）
     * - AdChannelType.AUTO: 自动选择（默认）
     * - AdChannelType.ILINK: 强制 ILink 通道
     * - AdChannelType.ADAPTER: 强制 Adapter 通道
     */
    var adChannel: AdChannelType = AdChannelType.AUTO

    /**
     * DFM 预下载配置
     */
    var dfmPreDownloadConfig: DfmPreDownloadConfig = DfmPreDownloadConfig()

    /**
     * Capsule胶囊关闭时的处理行为
     * - CLOSE_PAGE: 仅关闭页面（默认）
     * - KILL_RUNTIME: 销毁游戏运行时
     */
    var capsuleCloseAction: MiniGameCapsuleCloseAction = MiniGameCapsuleCloseAction.CLOSE_PAGE

    /**
     * 小游戏拦截用户点击返回操作处理
     * 返回true表示已处理该返回事件，处理逻辑内部基类将不会执行关闭小游戏操作
     * 使用时需要注意易用性，如误判断用户无法退出小游戏
     */
    var miniGameBackInterceptor: BackInterceptor? = null
}
