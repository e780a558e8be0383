/*
 * Connects a host app to a plugin module that is installed on demand, and forwards calls to the
 * plugin's API singleton, which it loads by reflection. init stores the Application and builder
 * and sets up global state and the switch manager, then calls createApi. createApi loads the API
 * only if the module is already installed; when it isn't, init may start a deferred install and
 * schedule an idle-time pre-download. openMiniGame and openGameList launch directly when the
 * module is installed, and otherwise go through DownloadModuleController to download first and
 * launch in the completion callback. The state shared by all calls is initParams, which init must
 * set before createApi can succeed, and miniGameApi, which stays null until then; most forwarding
 * methods report failure through a return value, a result code or a callback instead of throwing.
 */
package com.tencent.minigame_bridge

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.tencent.minigame.wrapper.extendcommon.CheckAndLoginListener
import com.tencent.minigame.wrapper.extendcommon.GetAuthCodeCallback
import com.tencent.minigame.wrapper.extendcommon.IMiniGameAdApi
import com.tencent.minigame.wrapper.extendcommon.IMiniGameApiInterface
import com.tencent.minigame.wrapper.extendcommon.IMiniGameCacheApi
import com.tencent.minigame.wrapper.extendcommon.IMiniGameDebugApi
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import com.tencent.minigame.wrapper.extendcommon.LaunchGameListener
import com.tencent.minigame.wrapper.extendcommon.LaunchGameParams
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder
import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal
import com.tencent.minigame.wrapper.extendcommon.MiniGameRuntimeSupportChecker
import com.tencent.minigame.wrapper.extendcommon.MiniGameSessionType
import com.tencent.minigame.wrapper.extendcommon.MiniGameTdiUserIdResult
import com.tencent.minigame.wrapper.extendcommon.MiniGameToast
import com.tencent.minigame.wrapper.extendcommon.OpenGameListListener
import com.tencent.minigame.wrapper.extendcommon.PreloadListener
import com.tencent.minigame.wrapper.extendcommon.gamelist.GameListLaunchConfig
import com.tencent.minigame.wrapper.extendcommon.language.MiniGameLanguageManager
import com.tencent.minigame.wrapper.extendcommon.report.PluginSdkInitReport
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchEnv
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchKey
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchManager

object WxaApiManager {
    const val TAG = "WxaApiManager"

    /**
     * 下载状态枚举。
     *
     * 描述插件模块下载过程的当前状态。
     */
    enum class DownloadState {
        /** 安装完成，模块可用 */
        INSTALL_COMPLETED,

        /** 下载完成，等待安装 */
        DOWNLOAD_COMPLETED,

        /** 下载失败 */
        FAILED,

        /** 下载被取消 */
        CANCELED,

        /** 下载进行中 */
        IN_PROGRESS
    }

    /**
     * 下载状态监听器。
     *
     * 用于监听插件模块下载过程的状态变化和进度更新。
     */
    interface DownloadListener {
        /**
         * 下载进度回调。
         *
         * @param progress 当前进度。
         * @param statusText 状态描述文本。
         */
        fun onProgressChanged(progress: Int, statusText: String) {}

        /**
         * 下载状态变化回调。
         *
         * @param state 新的下载状态。
         */
        fun onStateChanged(state: DownloadState) {}
    }

    /**
     * Volatile, so a listener assigned on one thread is visible to reads on another.
     */
    @Volatile
    var downloadListener: DownloadListener? = null

    /**
     * Written by init and read by createApi, getInitContext and rejectWhenDisabled; createApi
     * reports failure while it is null.
     */
    data class InitParams(val context: Application, val builder: MiniGameBuilder)

    /**
     * Assigned only in createApi, which sets it to the reflected instance and sets it back to null
     * if loading or plugin init throws.
     */
    private var miniGameApi: IMiniGameApiInterface? = null
    /**
     * Gets a lambda instead of the cache API itself, so the wrapper exists before the plugin
     * loads; the lambda yields null until createApi sets miniGameApi.
     */
    internal val cacheApiImpl = WxaCacheApiImpl { miniGameApi?.getCacheApi() }
    /**
     * Starts without a real implementation; createApi passes one in through onRealAdApiLoaded only
     * when loading the ad API class succeeds.
     */
    internal val adApiImpl = WxaAdApiImpl()

    // The plug-in lambdas' bodies (cache wrapper, switch environment) as their Java form, IndexedSupplier, calls them.
    @JvmStatic
    fun getPluginCacheApi(): IMiniGameCacheApi? = miniGameApi?.getCacheApi()

    /**
     * Returns an empty string when the plugin is not loaded, whereas getWMPFSDKVersion returns
     * null in the same case.
     */
    @JvmStatic
    fun getCoreVersion(): String = miniGameApi?.getMiniGameCoreVersion() ?: ""

    @JvmStatic
    fun getPluginSdkVersion(): String = miniGameApi?.getSDKVersion() ?: ""

    /**
     * Returns the same literal that init passes to the switch environment and to
     * MiniGameGlobal.dfmVersion, so all three need to change together.
     */
    @JvmStatic
    fun getDfmVersion(): String = "1.1.3"

    /**
     * init() 保存的初始化参数，等待 createApi() 取回并传给 MiniGameApi。
     */
    @Volatile
    private var initParams: InitParams? = null

    /**
     * 取出 init() 保存的 Application Context。
     *
     * @return 保存的 Application Context，init 未调用时返回 null。
     */
    fun getInitContext(): Application? = initParams?.context

    /**
     * Always returns the same wrapper object, which is non-null even before the plugin loads,
     * unlike debugApi, which is null until then.
     */
    @JvmStatic
    val cacheApi: IMiniGameCacheApi
        get() = cacheApiImpl

    /**
     * 获取广告API接口。
     *
     * 真实实现在 createApi() 中加载，加载前调用可能不可用。
     *
     * @return 广告API接口实例。
     */
    @JvmStatic
    val adApi: IMiniGameAdApi = adApiImpl

    /**
     * 获取插件的调试API，插件未加载时为 null。
     */
    @JvmStatic
    val debugApi: IMiniGameDebugApi?
        get() = miniGameApi?.getDebugApi()

    /**
     * 获取当前语言。
     */
    @JvmStatic
    fun getCurrentLanguage(): String = MiniGameLanguageManager.getCurrentLanguage()

    /**
     * 获取 MiniGameApi.getSDKVersion() 返回的版本信息。
     */
    fun getSDKVersion(): String? {
        // Null when init or createApi has not loaded the plugin, and the log then prints "null".
        val version = miniGameApi?.getSDKVersion()
        Log.i(TAG, "SDK Version: $version")
        return version
    }

    /**
     * 获取小游戏核心版本信息。
     *
     * @return 小游戏核心版本，null 为未调用 init / createApi 或插件尚未加载。
     */
    fun getWMPFSDKVersion(): String? {
        val version = miniGameApi?.getMiniGameCoreVersion()
        Log.i(TAG, "WMFPSDKVersion: $version")
        return version
    }

    /**
     * 获取 TDI 用户 ID。
     *
     * @return TDI 用户 ID，null 为未调用 init / createApi 或插件尚未加载。
     */
    fun getTdiUserId(): String? {
        val userId = miniGameApi?.getTdiUserId()
        Log.i(TAG, "TdiUserId: $userId")
        return userId
    }

    /**
     * 异步获取 TDI 用户 ID；插件未加载时回调未初始化结果。
     */
    fun getTdiUserIdAsync(callback: (MiniGameTdiUserIdResult) -> Unit) {
        // Reads miniGameApi once, so the null check and the call use the same reference; when it
        // is null the callback runs synchronously with the not-initialised result.
        val api = miniGameApi
        if (api == null) {
            Log.w(TAG, "getTdiUserIdAsync: plugin not loaded")
            callback.invoke(MiniGameTdiUserIdResult.notInit())
            return
        }
        api.getTdiUserIdAsync(callback)
    }

    /**
     * 初始化小游戏插件参数。
     *
     * 保存初始化参数、初始化全局配置与开关管理器，随后尝试 [createApi]；
     * 模块未安装且环境支持时发起延迟安装和闲时预下载。
     *
     * @param context Application 实例。
     * @param builder 初始化参数构建器。
     * @param listener 初始化结果回调。
     */
    fun init(
        context: Application,
        builder: MiniGameBuilder,
        listener: InitResultListener? = null
    ) {
        // Marks the start before the support check, so the start is recorded even when init is
        // blocked.
        PluginSdkInitReport.markInitStart()

        // A non-null message means the runtime is unsupported; init then stores nothing, so any
        // later createApi call fails with "init() has not been called yet".
        val unsupportedMessage = MiniGameRuntimeSupportChecker.checkUnsupported(context)
        if (unsupportedMessage != null) {
            Log.w(TAG, "init blocked before dynamic module download: $unsupportedMessage")
            listener?.onResult(false, unsupportedMessage)
            return
        }

        Log.i(TAG, "init: params stored, waiting for createApi()")

        // Must be stored before createApi runs below, because createApi reads initParams and fails
        // when it is null.
        initParams = InitParams(context, builder)
        MiniGameToast.installCustomToastViewProvider(builder.toastViewProvider)
        // 初始化 SplitInstallManager
        SplitInstallManagerProvider.get(context)
        // The switch environment passed next takes lambdas rather than values, so the core and SDK
        // versions are read from miniGameApi each time the switch manager calls them, and yield an
        // empty string until createApi succeeds.
        MiniGameGlobal.init(context, builder)

        // 初始化开关管理器
        MiniGameSwitchManager.init(
            MiniGameSwitchEnv(
                builder.isHostReleasePkg,
                { miniGameApi?.getMiniGameCoreVersion() ?: "" },
                { miniGameApi?.getSDKVersion() ?: "" },
                { MiniGameHostVersionUtil.getHostAppVersion(context) },
                { "1.1.3" }
            )
        )
        MiniGameGlobal.dfmVersion = "1.1.3"

        // Loads the plugin now if the module was installed earlier; if it is not installed, the
        // listener receives false with "wmpf module not installed" and init carries on to the
        // install step.
        createApi(listener)

        // Because of short-circuiting, checkDynamicModuleSupport runs only when the module is
        // missing, and it logs and reports an unsupported environment as a side effect.
        if (!isModuleInstalled(context) && checkDynamicModuleSupport(context).isSupported) {
            deferredInstall(context)

            // 闲时预下载插件模块
            val preDownloadConfig = builder.dfmPreDownloadConfig
            // The pre-download is scheduled only when the builder's config enables it, after the
            // configured delayMs.
            if (preDownloadConfig.enabled) {
                DFMPreDownloadController.schedule(context, preDownloadConfig.delayMs)
            }
        }
    }

    /**
     * 初始化小游戏插件 API 实例。
     *
     * 必须在 [init] 之后调用。该方法会完成插件的加载和初始化，
     * 内部会自动调用插件的 init 方法，无需再手动调用 [IMiniGameApiInterface.init]。
     *
     * @param listener 初始化结果回调。
     */
    internal fun createApi(listener: InitResultListener?) {
        // Repeated calls after a successful load just report success, without reflecting or
        // re-running plugin init.
        if (miniGameApi != null) {
            listener?.onResult(true, null)
            return
        }
        val params = initParams
        if (params == null) {
            Log.w(TAG, "createApi: init() has not been called yet")
            listener?.onResult(false, "init() has not been called yet")
            return
        }

        // createApi never downloads anything; when the module is missing it only reports failure,
        // and download paths call it again later.
        val context = params.context
        val moduleName = MiniGameBridgeConfig.getPluginModuleName(context)
        if (!SplitInstallManagerProvider.isModuleInstalled(context, moduleName)) {
            Log.w(TAG, "createApi: wmpf未安装，moduleName=$moduleName")
            listener?.onResult(false, "wmpf module not installed: $moduleName")
            return
        }

        // 通过 Class.forName + 显式 classLoader 和反射加载 MiniGameApi，
        // 确保在 DFM 动态模块环境下也能正确加载插件类
        try {
            // Loads the class with initialisation, through the application's class loader, so
            // classes of the installed split module can be resolved.
            val apiClass =
                Class.forName(
                    "com.tencent.wagameglobal.MiniGameApi",
                    true,
                    context.applicationContext.classLoader
                )
            // The Kotlin object singleton is exposed as the static INSTANCE field, so get(null) is
            // called with no receiver.
            val instanceField = apiClass.getField("INSTANCE")
            // The cast throws if the instance does not implement IMiniGameApiInterface, and the
            // catch below handles that.
            miniGameApi = instanceField.get(null) as IMiniGameApiInterface
            // On success the listener goes to the plugin's own init, so this method does not call
            // it again on this path.
            miniGameApi?.init(params.builder, listener)
        } catch (t: Throwable) {
            // Resetting to null lets a later createApi retry instead of taking the early-success
            // path; Throwable is caught, so linkage errors from a missing class end up here as
            // well.
            miniGameApi = null
            Log.e(TAG, "createApi: init error", t)
            PluginSdkInitReport(
                PluginSdkInitReport.State.DFM_CREATE_API_FAIL,
                t.message,
                false
            ).report()
            listener?.onResult(false, t.message)
            return
        }

        // 加载 AdApi（失败不影响 GameApi 主流程，仅降级为不可用）
        try {
            // A separate try, so a missing or incompatible ad API leaves the game API loaded and
            // adApiImpl without a real implementation.
            val adApiClass =
                Class.forName(
                    "com.tencent.wagameglobal.MiniGameAdApi",
                    true,
                    context.applicationContext.classLoader
                )
            val adInstance = adApiClass.getField("INSTANCE").get(null)
            adApiImpl.onRealAdApiLoaded(adInstance as IMiniGameAdApi)
        } catch (t: Throwable) {
            Log.w(
                TAG,
                "loadAdApi: load MiniGameAdApi failed, adApi unavailable. please check extendAd module version.",
                t
            )
        }

        // 仅在宿主主进程上报 API 创建成功
        if (ProcessUtils.safeGetProcessName(context) == context.packageName) {
            // By Android default the main process name equals the package name, so other processes
            // of the host skip this success report.
            PluginSdkInitReport(
                PluginSdkInitReport.State.DFM_CREATE_API_SUCCESS,
                "",
                true
            ).report()
        }
    }

    /**
     * 下载插件模块，结果通过 listener 回调。
     */
    @JvmStatic
    @JvmOverloads
    fun downloadModule(
        context: Context,
        showLoading: Boolean = true,
        listener: InitResultListener? = null
    ) {
        // Same runtime gate as init; unsupported devices get the message through the listener
        // before any download state is touched.
        val unsupportedMessage = MiniGameRuntimeSupportChecker.checkUnsupported(context)
        if (unsupportedMessage != null) {
            Log.w(TAG, "downloadModule blocked by unsupported runtime: $unsupportedMessage")
            listener?.onResult(false, unsupportedMessage)
            return
        }

        // The environment check is skipped while a download is running, so callers joining an
        // in-progress download are passed straight to the controller.
        if (!DownloadModuleController.isDownloading) {
            val envResult = checkDynamicModuleSupport(context)
            if (!envResult.isSupported) {
                listener?.onResult(false, envResult.message)
                return
            }
        }

        DownloadModuleController.downloadModule(context, showLoading, listener)
    }

    /**
     * 检查动态模块下发环境；模块已安装时直接视为支持，不支持时打日志并上报。
     */
    private fun checkDynamicModuleSupport(context: Context): DFMEnvChecker.Result {
        // An installed module counts as supported, so environment limits never block a module that
        // is already present.
        if (isModuleInstalled(context)) {
            return DFMEnvChecker.supported()
        }
        val envResult = DFMEnvChecker.checkSupport(context)
        if (!envResult.isSupported) {
            Log.w(
                TAG,
                "blocked by unsupported dynamic module delivery: ${envResult.message}, errorCode=${envResult.errorCode}"
            )
            // Reports the unsupported result together with whether the loading UI has been shown,
            // then returns the same result to the caller.
            DFMEnvChecker.reportUnsupported(
                envResult,
                DownloadModuleController.isLoadingShowed
            )
        }
        return envResult
    }

    /**
     * 当 openMiniGame 因远程开关而不可用时的统一处理：
     * Toast 提示 + 回调 -101。
     */
    private fun rejectWhenDisabled(
        context: Context,
        listener: LaunchGameListener?,
        gameAppId: String,
        message: String
    ) {
        // init 未调用时回退用方法参数 context 兜底，
        // Toast 只需 application context 即可。
        val appContext = initParams?.context ?: context.applicationContext
        // Uses the Application stored by init when there is one, and otherwise the caller's
        // application context.
        MiniGameSwitchManager.showDisabledToast(appContext)
        // -101 is the result code for a launch refused by the remote switch.
        listener?.onLaunchResult(
            LaunchGameResult(
                gameAppId,
                -101,
                message
            )
        )
    }

    /**
     * 打开小游戏（appId 版本）。
     *
     * 将参数封装为 LaunchGameParams 后启动。
     */
    @JvmOverloads
    fun openMiniGame(
        context: Context,
        appId: String,
        hostExtraData: Map<String, Any>? = null,
        getAuthCode: GetAuthCodeCallback,
        callback: LaunchGameListener? = null
    ) {
        // Only appId and hostExtraData are set; every other LaunchGameParams field keeps its
        // default.
        openMiniGame(
            context,
            LaunchGameParams(
                appId,
                hostExtraData = hostExtraData
            ),
            getAuthCode,
            callback
        )
    }

    /**
     * 打开小游戏（LaunchGameParams 版本）。
     *
     * 若插件已安装则直接启动小游戏，否则先检查开关再下载模块，下载完成后启动。
     * 失败通过 callback 回调错误信息，不抛出异常。
     */
    @JvmOverloads
    fun openMiniGame(
        context: Context,
        launchParams: LaunchGameParams,
        getAuthCode: GetAuthCodeCallback,
        callback: LaunchGameListener? = null
    ) {
        val gameAppId = launchParams.gameAppId

        // Failures here and below go to the callback with distinct codes: -204 unsupported
        // runtime, -212 invalid session type, -304 unsupported environment, -302 download or load
        // failure, -301 plugin not loaded, -303 launch threw, -101 switch disabled.
        val unsupportedMessage = MiniGameRuntimeSupportChecker.checkUnsupported(context)
        if (unsupportedMessage != null) {
            callback?.onLaunchResult(
                LaunchGameResult(
                    gameAppId,
                    -204,
                    unsupportedMessage
                )
            )
            Log.w(TAG, "openMiniGame blocked by unsupported runtime: $unsupportedMessage")
            return
        }

        // The session type is validated before any download, so an invalid value never starts a
        // download.
        if (!MiniGameSessionType.isValid(launchParams.sessionType)) {
            val message = MiniGameSessionType.invalidMessage(launchParams.sessionType)
            Log.e(TAG, "openMiniGame: $message")
            callback?.onLaunchResult(
                LaunchGameResult(
                    gameAppId,
                    -212,
                    message
                )
            )
            return
        }

        // Every launch path uses this wrapper, so DownloadModuleController learns whether the
        // launch succeeded (code 0) before the caller's callback runs.
        val gameListener = object : LaunchGameListener {
            override fun onLaunchResult(result: LaunchGameResult) {
                DownloadModuleController.notifyLaunch(result.code == 0)
                callback?.onLaunchResult(result)
            }
        }

        // An installed module skips the switch check; if createApi failed earlier, miniGameApi is
        // still null and launchGame answers -301.
        if (isModuleInstalled(context)) {
            launchGame(launchParams, getAuthCode, gameListener)
            return
        }

        // 下载后启动时带上前置加载标记
        val paramsWithPrecedingLoading = launchParams.copy(hasPrecedingLoading = true)
        // Runs after the download finishes: on success it launches with hasPrecedingLoading set,
        // and on failure it tells the controller about a failed launch only when a download UI
        // listener is registered, then returns -302.
        val launchListener = object : InitResultListener {
            override fun onResult(success: Boolean, errMsg: String?) {
                if (success) {
                    launchGame(paramsWithPrecedingLoading, getAuthCode, gameListener)
                    return
                }
                if (DownloadModuleController.downloadUiListener != null) {
                    DownloadModuleController.notifyLaunch(false)
                }
                callback?.onLaunchResult(LaunchGameResult(gameAppId, -302, "createApi failed: $errMsg"))
            }
        }

        // 正在下载时只追加启动监听
        if (DownloadModuleController.appendLaunchListenerIfDownloading(context, launchListener)) {
            // A download is already running and this launch has been queued on it, so the
            // environment and switch checks are skipped.
            return
        }

        val envResult = checkDynamicModuleSupport(context)
        if (!envResult.isSupported) {
            callback?.onLaunchResult(
                LaunchGameResult(
                    gameAppId,
                    -304,
                    envResult.message
                )
            )
            return
        }

        // From here the switch decides what happens: if allowed, the download screen opens with
        // launchListener; if disabled, rejectWhenDisabled shows a toast and returns -101.
        Log.i(TAG, "openMiniGame: plugin not ready, check feature switch before downloading module")

        // 下载模块前先检查开关
        DownloadModuleController.prepareDownloadWithSwitch(
            launchListener,
            true,
            { DownloadModuleController.openDownloadActivity(context, launchListener, true) },
            { errMsg -> rejectWhenDisabled(context, callback, gameAppId, errMsg) }
        )
    }

    private fun launchGame(
        params: LaunchGameParams,
        getAuthCode: GetAuthCodeCallback,
        listener: LaunchGameListener?
    ) {
        // Reads miniGameApi once; when it is null the launch fails with -301 and the plugin is
        // never called.
        val api = miniGameApi
        if (api == null) {
            listener?.onLaunchResult(LaunchGameResult(params.gameAppId, -301, "Plugin not loaded"))
            return
        }
        try {
            // The plugin gets this wrapper, which forwards each result to the listener, rather
            // than the listener itself.
            val launchCallback = object : LaunchGameListener {
                override fun onLaunchResult(result: LaunchGameResult) {
                    listener?.onLaunchResult(result)
                }
            }
            api.launchGame(params, getAuthCode, launchCallback)
        } catch (t: Throwable) {
            // Only exceptions thrown synchronously by api.launchGame arrive here; the message can
            // be null.
            listener?.onLaunchResult(LaunchGameResult(params.gameAppId, -303, t.message))
            Log.e(TAG, "launchGame error", t)
        }
    }

    /**
     * 打开小游戏列表入口。
     *
     * 若插件已安装，直接拉起列表页；未就绪时复用 DownloadModuleController 的下载流程，
     * 下载失败不自动重试，统一回调错误。
     *
     * @param activity 宿主 Activity。
     * @param config 列表入口配置。
     * @param listener 启动结果回调。
     */
    fun openGameList(
        activity: Activity,
        config: GameListLaunchConfig,
        listener: OpenGameListListener? = null
    ) {
        // Unlike openMiniGame, there is no session-type or switch check on this path; a missing
        // module goes through downloadModule with the loading UI shown.
        val unsupportedMessage = MiniGameRuntimeSupportChecker.checkUnsupported(activity)
        if (unsupportedMessage != null) {
            listener?.onResult(false, unsupportedMessage)
            Log.w(TAG, "openGameList blocked by unsupported runtime: $unsupportedMessage")
            return
        }

        // The list entry is loaded by reflection on its own, so this path does not depend on
        // miniGameApi being set.
        if (isModuleInstalled(activity)) {
            launchGameListEntry(activity, config, listener)
            return
        }

        // 插件未就绪：先下载模块，下载失败直接把错误透传给调用方。
        downloadModule(activity, true, object : InitResultListener {
            // Failure passes the download error through unchanged and does not retry.
            override fun onResult(success: Boolean, errMsg: String?) {
                if (success) {
                    launchGameListEntry(activity, config, listener)
                } else {
                    listener?.onResult(false, errMsg)
                }
            }
        })
    }

    // 通过反射拉起插件内的小游戏列表入口
    private fun launchGameListEntry(
        activity: Activity,
        config: GameListLaunchConfig,
        listener: OpenGameListListener?
    ) {
        try {
            // A finishing or destroyed activity gets false with a message, and the plugin is never
            // touched.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The one-argument Class.forName resolves through the class loader of this class,
                // not the explicit application loader that createApi uses.
                val entryClass = Class.forName("com.tencent.wagameglobal.extendGameList.GameListEntry")
                val entryInstance = entryClass.getField("INSTANCE").get(null)
                // Looks up the public launch(Activity, GameListLaunchConfig) and calls it on
                // INSTANCE; errors thrown inside it arrive wrapped and are caught below, so
                // success is reported only after invoke returns.
                entryClass.getMethod("launch", Activity::class.java, GameListLaunchConfig::class.java)
                    .invoke(entryInstance, activity, config)
                listener?.onResult(true, null)
            } else {
                listener?.onResult(false, "activity is finishing or destroyed")
            }
        } catch (t: Throwable) {
            Log.e(TAG, "launchGameListEntry failed", t)
            // Falls back to toString() when the throwable has no message, so the listener always
            // gets some text.
            listener?.onResult(false, "launchGameListEntry failed: ${t.message ?: t.toString()}")
        }
    }

    /**
     * 查询小游戏远程开关。
     *
     * @param callback 查询结果回调。
     */
    @JvmStatic
    fun checkMiniGameSwitch(callback: (Boolean) -> Unit) {
        // Reduces the refreshed switch state to its isEnabled flag for the callback.
        MiniGameSwitchManager.refreshWithCallback(
            MiniGameSwitchKey.MINI_GAME_GLOBAL,
            force = false
        ) { callback(it.isEnabled) }
    }

    /**
     * 检查模块是否已安装。
     *
     * 首次检测到已安装时记录标记并上报一次。
     */
    fun isModuleInstalled(context: Context): Boolean {
        // Has a side effect: init, openMiniGame, openGameList, checkDynamicModuleSupport and
        // deferredInstall all call it, and the first call that finds the module installed sends a
        // one-time report.
        val moduleName = MiniGameBridgeConfig.getPluginModuleName(context)
        val installed = SplitInstallManagerProvider.isModuleInstalled(context, moduleName)
        if (installed) {
            val prefs = context.applicationContext
                .getSharedPreferences("plugin_download_report", Context.MODE_PRIVATE)
            // The flag key includes the module name, so each module name is reported once; the
            // flag lives in SharedPreferences and survives restarts until app data is cleared.
            val flagKey = "check_first_success_reported_$moduleName"
            if (!prefs.getBoolean(flagKey, false)) {
                // apply() writes asynchronously, and the report is sent regardless of when the
                // write lands.
                prefs.edit().putBoolean(flagKey, true).apply()
                PluginDownloadLoadingReport(
                    PluginDownloadLoadingReport.Action.CHECK_FIRST_SUCCESS,
                    isLoadingShowed = DownloadModuleController.isLoadingShowed
                ).report()
            }
        }
        return installed
    }

    /**
     * 静默延迟下载插件模块。
     */
    fun deferredInstall(context: Context) {
        // Silent: there is no listener, and any block only logs or returns.
        val unsupportedMessage = MiniGameRuntimeSupportChecker.checkUnsupported(context)
        if (unsupportedMessage != null) {
            Log.w(TAG, "deferredInstall blocked by unsupported runtime: $unsupportedMessage")
            return
        }

        // Because installed modules count as supported, this check passes for an installed module
        // and the deferred install request is still sent.
        if (!checkDynamicModuleSupport(context).isSupported) {
            return
        }
        val moduleName = MiniGameBridgeConfig.getPluginModuleName(context)
        PluginDownloadLoadingReport(
            PluginDownloadLoadingReport.Action.DEFER_INSTALL_START,
            isLoadingShowed = DownloadModuleController.isLoadingShowed
        ).report()
        SplitInstallManagerProvider.deferredInstall(context, moduleName)
        Log.i(TAG, "deferredInstall: moduleName=$moduleName")
    }

    /**
     * 通过插件的 setMiniGameContainerDisplayArea 方法设置小游戏容器的显示区域。
     *
     * @param ratio 小游戏容器的显示比例。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    fun setMiniGameContainerDisplayArea(ratio: Float): Boolean {
        // Calls of this shape return false without calling anything when the plugin is not loaded,
        // and log only after the plugin call returns.
        val api = miniGameApi ?: return false
        api.setMiniGameContainerDisplayArea(ratio)
        Log.i(TAG, "setMiniGameContainerDisplayArea: ratio=$ratio")
        return true
    }

    /**
     * 关闭插件内正在运行的小游戏。
     *
     * @param gameAppId 要关闭的小游戏 appId。
     * @param allowBackgroundRunning 是否允许小游戏在后台继续运行。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    fun closeGame(gameAppId: String, allowBackgroundRunning: Boolean): Boolean {
        val api = miniGameApi ?: return false
        api.closeGame(gameAppId, allowBackgroundRunning)
        Log.i(TAG, "closeGame: appId=$gameAppId, allowBackgroundRunning=$allowBackgroundRunning")
        return true
    }

    /**
     * 重新加载指定小游戏。
     *
     * @param gameAppId 小游戏 appId。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    fun reloadGame(gameAppId: String): Boolean {
        val api = miniGameApi ?: return false
        api.reloadGame(gameAppId)
        Log.i(TAG, "reloadGame: appId=$gameAppId")
        return true
    }

    /**
     * 预加载指定的多个小游戏。
     *
     * @param appIds 需要预加载的小游戏 appId 列表。
     * @param listener 预加载结果回调；可为 null。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    @JvmOverloads
    fun preloadMiniGame(appIds: List<String>, listener: PreloadListener? = null): Boolean {
        val api = miniGameApi
        if (api == null) {
            Log.w(TAG, "preloadMiniGame: plugin not loaded, skip")
            return false
        }
        api.preload(appIds, appIds, listener)
        Log.i(TAG, "preloadMiniGame: appIds=$appIds")
        return true
    }

    /**
     * 清除当前缓存的小游戏账号登录态。
     *
     * @param listener 结果回调；可为 null。插件未加载时回调失败。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    fun clearAuth(listener: ((Boolean, String?) -> Unit)? = null): Boolean {
        // When the plugin is not loaded, the listener is still called with false and "Plugin not
        // loaded" as well as the false return value; otherwise it goes to the plugin.
        val api = miniGameApi
        if (api == null) {
            listener?.invoke(false, "Plugin not loaded")
            return false
        }
        api.clearAuth(listener)
        Log.i(TAG, "clearAuth")
        return true
    }

    /**
     * 创建指定小游戏的桌面快捷方式。
     *
     * @param appId 小游戏 appId。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    fun createGameShortcut(appId: String): Boolean {
        val api = miniGameApi
        if (api == null) {
            Log.w(TAG, "createGameShortcut: plugin not loaded, appId=$appId")
            return false
        }
        api.createGameShortcut(appId)
        Log.i(TAG, "createGameShortcut: appId=$appId")
        return true
    }

    /**
     * 小游戏内上传日志到后台，便于定位小游戏问题。
     *
     * @param startTime 起始时间。
     * @param endTime   结束时间。
     * @param listener  上传结果回调，参数为是否成功；可为 null。插件未加载时回调失败。
     * @return true 表示插件已加载并已调用；false 表示插件未就绪，不做任何调用。
     */
    fun requestUploadLogFiles(startTime: Int, endTime: Int, listener: ((Boolean) -> Unit)?): Boolean {
        // Same shape as clearAuth: when the plugin is missing, the listener gets false and the
        // method returns false; the time bounds are passed through unchanged.
        val api = miniGameApi
        if (api == null) {
            listener?.invoke(false)
            return false
        }
        api.requestUploadLogFiles(startTime, endTime, listener)
        Log.i(TAG, "requestUploadLogFiles: startTime=$startTime, endTime=$endTime")
        return true
    }

    /**
     * 处理插件小游戏 shortcut 点击。
     *
     * @param activity 当前宿主 Activity。
     * @param intent shortcut 对应的 Intent；默认读取 activity.intent。
     * @param finishOnDone 是否在处理完成后关闭当前 Activity，默认 true。
     * @param onDone 处理完成回调。
     * @return true 表示已被插件识别并接管处理；插件未加载时返回 false。
     */
    fun tryLaunchFromShortcut(
        activity: Activity,
        intent: Intent? = activity.intent,
        finishOnDone: Boolean = true,
        onDone: ((Boolean) -> Unit)? = null
    ): Boolean {
        val api = miniGameApi
        if (api == null) {
            Log.w(TAG, "tryLaunchFromShortcut: plugin not loaded, activity=${activity.javaClass.name}")
            return false
        }

        // Returns the plugin's own answer on whether it took over the shortcut; finishing the
        // activity and calling onDone are left to the plugin.
        return api.tryLaunchFromShortcut(activity, intent, finishOnDone, onDone)
    }

    /**
     * 取消模块下载。
     *
     * @param context 上下文。
     */
    @JvmStatic
    fun cancelDownloadModule(context: Context): Boolean = DownloadModuleController.cancelDownloadModule(context)

    /**
     * 检查登录态并按需登录。
     *
     * @param getAuthCode 获取授权码回调。
     * @param listener 登录结果回调。
     * @param sessionType 会话类型，需为 MiniGameSessionType 中的有效值。
     */
    fun checkAndLogin(
        getAuthCode: GetAuthCodeCallback,
        listener: CheckAndLoginListener?,
        sessionType: Int = 0
    ) {
        // Validation runs before the plugin check, and only this failure passes the -212 code to
        // the listener.
        if (!MiniGameSessionType.isValid(sessionType)) {
            val message = MiniGameSessionType.invalidMessage(sessionType)
            Log.e(TAG, "checkAndLogin: $message")
            listener?.onResult(false, message, -212)
            return
        }
        val api = miniGameApi
        if (api != null) {
            try {
                api.checkAndLogin(getAuthCode, listener, sessionType)
            } catch (t: Throwable) {
                // Exceptions thrown synchronously by the plugin call become a failure result, with
                // toString() used when there is no message.
                listener?.onResult(false, t.message ?: t.toString())
                Log.e(TAG, "checkAndLogin error", t)
            }
        } else {
            listener?.onResult(false, "Plugin not loaded")
        }
    }

    /**
     * 获取插件模块的加载模式字符串。
     */
    fun getSplitModel(context: Context): String {
        // Reports "Not Installed" before looking at any class loader, so the loader text is read
        // only for an installed module.
        val moduleName = MiniGameBridgeConfig.getPluginModuleName(context)
        if (!SplitInstallManagerProvider.isModuleInstalled(context, moduleName)) {
            return "Not Installed"
        }
        val cl = context.applicationContext.classLoader.toString()
        // Case-sensitive substring match on the application class loader's toString(): text
        // containing "verified-splits" gives "Compatibility Mode", and anything else gives "Normal
        // Mode".
        return if (cl.contains("verified-splits", false)) {
            "Compatibility Mode"
        } else {
            "Normal Mode"
        }
    }

    /** openMiniGame's download step: opens the module download screen with the launch listener. */
    @JvmStatic
    fun a(context: Context, listener: InitResultListener) =
        DownloadModuleController.openDownloadActivity(context, listener, true)
}
