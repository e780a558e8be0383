// Stand-in for the mini-game engine plug-in (the host runtime that WxaApiManager loads by
// reflection from the dynamic module as com.tencent.wagameglobal.MiniGameApi.INSTANCE). It does
// not run games: it keeps the engine's bookkeeping (init, auth, running games, preload, per-game
// cache folders) so the wrapper's launch, login and cache flows run and get their answers back.
package com.tencent.wagameglobal

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.tencent.minigame.wrapper.extendcommon.CheckAndLoginListener
import com.tencent.minigame.wrapper.extendcommon.GetAuthCodeCallback
import com.tencent.minigame.wrapper.extendcommon.IMiniGameApiInterface
import com.tencent.minigame.wrapper.extendcommon.IMiniGameCacheApi
import com.tencent.minigame.wrapper.extendcommon.IMiniGameDebugApi
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import com.tencent.minigame.wrapper.extendcommon.LaunchGameListener
import com.tencent.minigame.wrapper.extendcommon.LaunchGameParams
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder
import com.tencent.minigame.wrapper.extendcommon.MiniGameCacheCleanOption
import com.tencent.minigame.wrapper.extendcommon.MiniGameCacheResultListener
import com.tencent.minigame.wrapper.extendcommon.MiniGameCacheType
import com.tencent.minigame.wrapper.extendcommon.MiniGameErrorCode
import com.tencent.minigame.wrapper.extendcommon.MiniGameTdiUserIdResult
import com.tencent.minigame.wrapper.extendcommon.MiniGameVersionType
import com.tencent.minigame.wrapper.extendcommon.PreloadListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object MiniGameApi : IMiniGameApiInterface {
    private const val SDK_VERSION = "stand-in"
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var builder: MiniGameBuilder? = null
        private set

    @Volatile
    private var authCode: String? = null

    @Volatile
    private var displayRatio: Float? = null

    /** appId -> whether the game keeps running in the background after close. */
    val runningGames = ConcurrentHashMap<String, Boolean>()
    val preloaded: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun init(builder: MiniGameBuilder, listener: InitResultListener?) {
        this.builder = builder
        mainHandler.post { listener?.onResult(true, null) }
    }

    override fun checkMiniGameSwitch(callback: (Boolean) -> Unit) {
        mainHandler.post { callback(builder != null) }
    }

    override fun preload(gameAppId: List<String>, listener: PreloadListener?) = preload(gameAppId, gameAppId, listener)

    override fun preload(baseInfoAppIds: List<String>, codeAppIds: List<String>, listener: PreloadListener?) {
        if (builder == null) {
            mainHandler.post { listener?.onResult(false, "not initialized") }
            return
        }
        preloaded.addAll(baseInfoAppIds)
        preloaded.addAll(codeAppIds)
        mainHandler.post { listener?.onResult(true, null) }
    }

    override fun launchGame(params: LaunchGameParams, getAuthCode: GetAuthCodeCallback, listener: LaunchGameListener) {
        params.containerDisplayRatio?.let { displayRatio = it }
        val appId = params.gameAppId
        if (builder == null) {
            report(listener, LaunchGameResult(appId, MiniGameErrorCode.ERROR_SDK_NOT_INITIALIZED, "not initialized"))
            return
        }
        val code = authCode
        if (!code.isNullOrEmpty()) {
            runningGames[appId] = false
            report(listener, LaunchGameResult(appId, 0, null))
            return
        }
        // Not signed in yet: the host hands over an auth code first.
        getAuthCode.execute { newCode ->
            if (newCode.isEmpty()) {
                report(listener, LaunchGameResult(appId, MiniGameErrorCode.ERROR_AUTH_CODE_EMPTY, "auth code empty"))
            } else {
                authCode = newCode
                runningGames[appId] = false
                report(listener, LaunchGameResult(appId, 0, null))
            }
        }
    }

    override fun launchGame(
        gameAppId: String,
        hostExtraData: Map<String, Any?>?,
        getAuthCode: GetAuthCodeCallback,
        listener: LaunchGameListener,
        containerDisplayRatio: Float?,
    ) = launchGame(LaunchGameParams(gameAppId, containerDisplayRatio, hostExtraData), getAuthCode, listener)

    override fun setMiniGameContainerDisplayArea(ratio: Float) {
        displayRatio = ratio
    }

    override fun checkAndLogin(getAuthCode: GetAuthCodeCallback, listener: CheckAndLoginListener?, sessionType: Int) {
        if (builder == null) {
            mainHandler.post { listener?.onResult(false, "not initialized", MiniGameErrorCode.ERROR_SDK_NOT_INITIALIZED) }
            return
        }
        if (!authCode.isNullOrEmpty()) {
            mainHandler.post { listener?.onResult(true, "") }
            return
        }
        getAuthCode.execute { code ->
            if (code.isEmpty()) {
                mainHandler.post { listener?.onResult(false, "auth code empty", MiniGameErrorCode.ERROR_AUTH_CODE_EMPTY) }
            } else {
                authCode = code
                mainHandler.post { listener?.onResult(true, "") }
            }
        }
    }

    override fun closeGame(gameAppId: String, allowBackgroundRunning: Boolean) {
        if (allowBackgroundRunning) runningGames[gameAppId] = true else runningGames.remove(gameAppId)
    }

    override fun reloadGame(gameAppId: String) {
        runningGames[gameAppId] = false
    }

    override fun clearAuth(listener: ((Boolean, String) -> Unit)?) {
        authCode = null
        runningGames.clear()
        mainHandler.post { listener?.invoke(true, "") }
    }

    override fun getSDKVersion(): String = SDK_VERSION

    override fun getMiniGameCoreVersion(): String = SDK_VERSION

    // The engine derives this id from the signed-in account; here the auth code stands for it.
    override fun getTdiUserId(): String = authCode ?: ""

    override fun getTdiUserIdAsync(callback: (MiniGameTdiUserIdResult) -> Unit) {
        val result = when {
            builder == null -> MiniGameTdiUserIdResult.notInit()
            authCode.isNullOrEmpty() -> MiniGameTdiUserIdResult.noAuth()
            else -> MiniGameTdiUserIdResult.ok(getTdiUserId())
        }
        mainHandler.post { callback(result) }
    }

    override fun requestUploadLogFiles(startTime: Int, endTime: Int, listener: ((Boolean) -> Unit)?) {
        // No log server: the upload is refused.
        mainHandler.post { listener?.invoke(false) }
    }

    override fun getCacheApi(): IMiniGameCacheApi = CacheApi

    override fun getDebugApi(): IMiniGameDebugApi = DebugApi

    /** Per-game cache folders under the app's files: wxa_cache/<type>/<appId>. */
    object CacheApi : IMiniGameCacheApi {
        private fun root(): File? = builder?.application?.filesDir?.let { File(it, "wxa_cache") }

        private fun typeDir(type: MiniGameCacheType): File? = root()?.let { File(it, type.name.lowercase()) }

        private fun optionDir(option: MiniGameCacheCleanOption): File? = when (option) {
            is MiniGameCacheCleanOption.Package -> typeDir(MiniGameCacheType.PACKAGE)?.let { File(it, option.appId) }
            is MiniGameCacheCleanOption.GameProgressData -> typeDir(MiniGameCacheType.GAME_PROGRESS_DATA)?.let { File(it, option.appId) }
            is MiniGameCacheCleanOption.TempFile -> typeDir(MiniGameCacheType.TEMP_FILE)?.let { File(it, option.appId) }
        }

        private fun size(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

        private fun olderThan(outdatedTime: Int): List<File> {
            val limit = System.currentTimeMillis() - outdatedTime * 1000L
            return MiniGameCacheType.values().flatMap { type ->
                typeDir(type)?.listFiles()?.filter { it.lastModified() < limit } ?: emptyList()
            }
        }

        private fun answer(listener: MiniGameCacheResultListener?, size: Long) {
            mainHandler.post { listener?.onResult(0, null, size) }
        }

        override fun calculateAllWeAppCacheSize(types: Set<MiniGameCacheType>, listener: MiniGameCacheResultListener) =
            answer(listener, types.sumOf { size(typeDir(it)) })

        override fun calculateSingleGameCacheSize(options: List<MiniGameCacheCleanOption>, listener: MiniGameCacheResultListener) =
            answer(listener, options.sumOf { size(optionDir(it)) })

        override fun clearAllWeAppCache(types: Set<MiniGameCacheType>, listener: MiniGameCacheResultListener?) {
            val freed = types.sumOf { type -> size(typeDir(type)).also { typeDir(type)?.deleteRecursively() } }
            answer(listener, freed)
        }

        override fun calculateExpectCleanSize(outdatedTime: Int, listener: MiniGameCacheResultListener) =
            answer(listener, olderThan(outdatedTime).sumOf { size(it) })

        override fun clearSingleGameCache(options: List<MiniGameCacheCleanOption>, listener: MiniGameCacheResultListener?) {
            val freed = options.sumOf { option -> size(optionDir(option)).also { optionDir(option)?.deleteRecursively() } }
            answer(listener, freed)
        }

        override fun clearUnusedGameCache(outdatedTime: Int, listener: MiniGameCacheResultListener?) {
            val freed = olderThan(outdatedTime).sumOf { dir -> size(dir).also { dir.deleteRecursively() } }
            answer(listener, freed)
        }
    }

    /** Keeps the debug switches; the engine's debug screen and library download are not part of it. */
    object DebugApi : IMiniGameDebugApi {
        @Volatile
        var versionType: MiniGameVersionType = MiniGameVersionType.RELEASE

        @Volatile
        var testEnv = false

        override fun startWxaDebugActivity(activity: Activity) {}

        override fun switchMiniGameVersionType(versionType: MiniGameVersionType) {
            this.versionType = versionType
        }

        override fun switchMiniGameEnv(isTestEnv: Boolean) {
            testEnv = isTestEnv
        }

        override fun downloadWxaCommLib(url: String, md5: String) {}
    }

    private fun report(listener: LaunchGameListener, result: LaunchGameResult) {
        mainHandler.post { listener.onLaunchResult(result) }
    }
}
