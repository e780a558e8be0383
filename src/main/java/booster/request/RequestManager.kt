/*
 * Sends the SDK's backend requests (session login, game list, start and stop acceleration, region
 * ping) as JSON bodies through ApiNetwork.enqueueRequest, each tagged with an X-CMD header naming
 * the command. Every body starts from buildBaseParams and adds its own fields. Expired sessions go
 * through loginOrWait: one thread wins the loggingIn flag and calls loginVerify, while others
 * block in awaitLogin on loginCondition until finishLogin clears the flag and signals them. The
 * shared state is loggingIn plus lock and loginCondition; loggingIn stays true from loginVerify
 * until finishLogin runs, so finishLogin must follow every login.
 */
package booster.request

import android.os.Build
import android.util.Log
import androidx.appcompat.app.o0
import app.boost.ui.BoosterContentLambda
import app.booster5.NodeProbeCallback
import app.booster5.ReportCallback
import app.compose.bridge.ComposableCallback
import app.dispatch.MultiHandler
import app.misc.DelegateHolder
import app.vpn2.VpnClient
import booster.request.StartAccListener
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.GameInfo
import com.seldenia.booster.dto.Status
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.SessionStore
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * HTTP 请求层工具集。
 *
 * 职责：
 * 1. 构造业务请求（构建 base params、封装回调）。
 * 2. 管理"session 过期自动重登录 → 重试"的流程（单飞 + 条件变量等待）。
 * 3. 提供网络发包接口（startAccelerate / stopAccelerate / getGameInfo / pingRegion）。
 */
internal object RequestManager {

    // ==================================================================================
    // 单飞等待队列：登录线程结束时 finishLogin() signalAll 唤醒所有等待线程
    // ==================================================================================

    val lock = ReentrantLock()
    /**
     * Only used with lock held: awaitLogin waits on it and finishLogin signals it after clearing
     * loggingIn.
     */
    val loginCondition = lock.newCondition()

    // ==================================================================================
    // 1. Parameters
    // ==================================================================================

    /** 构造基础请求参数字典 */
    fun buildBaseParams(): MutableMap<String, Any?> = linkedMapOf<String, Any?>().apply {
        // Each call returns a fresh insertion-ordered map, so callers can add fields without
        // touching other requests; language and uid are read at call time, not cached.
        put("app_id", HuHuSolteZo.hostApp)
        put("app_version", HuHuSolteZo.appVersion)
        put("sdk_version", "1.1.41")
        put("uid", SessionStore.getUserId())
        put("language", Locale.getDefault().language)
        put("is_debug", HuHuSolteZo.isDebug)
        put("platform", "adr")
        // The extension block is a read-only map built once per call and nested as a JSON object;
        // it repeats several top-level fields.
        put("extension", buildMap {
            put("os_brand", Build.BRAND)
            put("os_model", Build.MODEL)
            put("os", "android")
            put("os_version", Build.VERSION.RELEASE)
            put("language", Locale.getDefault().language)
            put("abis", Build.SUPPORTED_ABIS.joinToString(","))
            put("sdk_version", "1.1.41")
            put("host_app", HuHuSolteZo.hostApp)
            put("uid", SessionStore.getUserId())
            put("platform", "adr")
            put("app", HuHuSolteZo.hostApp)
        })
    }

    /** The base parameters every SDK request body starts from. */
    fun commonBody(): MutableMap<String, Any?> = buildBaseParams()

    /** 构造 StopAccelerate 请求参数 */
    private fun buildStopParams(sessionId: String): MutableMap<String, Any?> =
        buildBaseParams().apply {
            // Stop requests carry only the base fields plus session_id.
            put("session_id", sessionId)
        }

    // ==================================================================================
    // 2. Request Lifecycle (Login / Wait / Retry)
    // ==================================================================================

    /**
     * 登录重试编排：抢到登录权的线程发起 loginVerify，其余线程等待登录结束。
     *
     * @param onRetry   重试回调，表示"可以用新 session 重发业务请求了"。
     * @param onTimeout 放弃回调。
     */
    fun loginOrWait(
        tag: String,
        onRetry: () -> Unit,
        onTimeout: () -> Unit
    ) {
        // compareAndSet lets exactly one caller become the login thread while the flag is false;
        // every other concurrent caller takes the wait branch.
        if (loggingIn.compareAndSet(false, true)) {
            // 当前线程是登录执行者：发起 loginVerify 去换新 sessionId
            val msg = "$tag: current thread will do login"
            BoosterGlobals.logHook?.invoke(Log.DEBUG, "RequestManager", msg)
            BoosterGlobals.logger?.d("RequestManager", msg)
            ReportDispatcher.reportDefaultMonitor2("huhubooster.re_auth", null)
            // 优先用内存缓存的 token，否则从 SharedPreferences 读取并回填缓存
            val token = run {
                try {
                    if (SessionStore.cachedDeviceId.isNotEmpty()) return@run SessionStore.cachedDeviceId
                    SessionStore.cachedDeviceId = SessionStore.prefs.getString("token", "") ?: ""
                } catch (e: Exception) {
                }
                SessionStore.cachedDeviceId
            }
            // AuthRetryCallback receives tag, onRetry and onTimeout, so the retry or give-up
            // decision after login is left to it.
            loginVerify(token, AuthRetryCallback(tag, onRetry, onTimeout))
        } else {
            // 已有别的线程在登录：等待它完成后再重试业务请求
            BoosterGlobals.logDebug("RequestManager", "$tag: waiting for other thread to finish login")
            // A waiter calls onRetry once the login thread finishes, or onTimeout after about 10
            // seconds; both run on the waiting thread.
            if (awaitLogin()) {
                BoosterGlobals.logDebug("RequestManager", "$tag: retry after login finished")
                onRetry()
            } else {
                BoosterGlobals.logRequestError("$tag: wait login timeout")
                onTimeout()
            }
        }
    }

    /** 当前是否有登录正在进行（等待路径 / loginOrWait 的前置判定都要用）。 */
    val loggingIn = AtomicBoolean(false)

    /** The name HuHuSolteZo reads loggingIn by. */
    val loginInFlight: AtomicBoolean get() = loggingIn

    // 单飞等待超时，避免 await 永久挂死
    private const val LOGIN_WAIT_TIMEOUT_MS = 10_000L

    /**
     * 阻塞等待 loginOrWait 单飞登录完成。
     * 没有登录在进行或登录在超时前结束时返回 true；超时（LOGIN_WAIT_TIMEOUT_MS）返回 false。
     */
    fun awaitLogin(): Boolean {
        // Fast path without the lock: returns true at once when no login is in flight.
        if (!loggingIn.get()) return true
        lock.lock()
        try {
            var waitNanos = TimeUnit.MILLISECONDS.toNanos(LOGIN_WAIT_TIMEOUT_MS)
            // Looping on the flag covers spurious wakeups. awaitNanos returns the time left, e.g.
            // 10,000,000,000 ns at start; a signal after 3 s leaves about 7,000,000,000, and the
            // loop then sees loggingIn false and returns true.
            while (loggingIn.get()) {
                if (waitNanos <= 0L) {
                    val msg = "awaitLogin timeout, timeoutMs=$LOGIN_WAIT_TIMEOUT_MS"
                    BoosterGlobals.logHook?.invoke(Log.ERROR, "RequestManager", msg)
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.e("RequestManager", msg)
                    } else {
                        Log.e("RequestManager", msg)
                    }
                    return false
                }
                // awaitNanos releases the lock while waiting, so finishLogin can take it and
                // signal.
                waitNanos = loginCondition.awaitNanos(waitNanos)
            }
            return true
        } finally {
            lock.unlock()
        }
    }

    fun getGameInfo(
        sessionId: String,
        shouldGzip: Boolean,
        callback: BoosterContentLambda
    ) {
        val params = buildBaseParams().apply {
            put("session_id", sessionId)
        }
        val jsonPayload = ApiNetwork.gson.toJson(params)
        // The game info request sends the base fields and session_id; callback and shouldGzip are
        // handed to o0.
        ApiNetwork.enqueueRequest(jsonPayload, mapOf("X-CMD" to "GetGameInfo"), o0(callback, shouldGzip))
    }

    /** Sends GetGameInfo with [params]; o0 tells [callback] (success, error text, game list, status code). */
    internal fun sendGameInfo(params: Map<String, Any?>, reLogin: Boolean, callback: (Any?, Any?, Any?, Any?) -> Any?) {
        ApiNetwork.enqueueRequest(ApiNetwork.gson.toJson(params), mapOf("X-CMD" to "GetGameInfo"), o0(callback, reLogin))
    }

    /**
     * GetGameInfo for HuHuSolteZo.getSupportGameList: the login token goes with the stored session id
     * (as loginVerify sends them). The answer comes as (success, error text, game list, status code;
     * -1 when there is none); with reLogin an expired session is renewed once and the list asked again.
     */
    fun requestSupportGames(token: String, reLogin: Boolean, callback: (Boolean, String?, List<GameInfo>, Int) -> Unit) {
        val params = buildBaseParams().apply {
            put("token", token)
            put("session_id", SessionStore.getSessionId())
        }
        // Casts o0's untyped values to the listed types; a null status becomes -1.
        sendGameInfo(params, reLogin) { success, message, games, status ->
            @Suppress("UNCHECKED_CAST")
            callback(success as Boolean, message as String?, games as List<GameInfo>, status as Int? ?: -1)
        }
    }

    /**
     * Codes 4001 and 4003 mean the session has expired.
     */
    fun isLoginExpired(status: Status): Boolean = status.code == 4003 || status.code == 4001

    /**
     * An expired session also counts as success here, so callers must check isLoginExpired
     * separately.
     */
    fun isSuccess(status: Status): Boolean = status.code == 0 || isLoginExpired(status)

    fun startAccelerate(
        gameId: String,
        gamePkgName: String,
        region: String,
        sessionId: String,
        shouldGzip: Boolean,
        taskContext: StartAccListener
    ) {
        val msg = "startGameAccelerate gameId: $gameId, gamePkgName: $gamePkgName, region: $region, sessionId: $sessionId"
        BoosterGlobals.logHook?.invoke(Log.DEBUG, "RequestManager", msg)
        BoosterGlobals.logger?.d("RequestManager", msg)
        val manager = HuHuSolteZo.accSessionManager
        // taskContext.c and taskContext.d are cast to String and AccelerationSession; a different
        // type throws ClassCastException.
        val externalId = taskContext.c as String
        val session = taskContext.d as AccelerationSession
        val currentSession = manager[externalId]
        // Identity check: if the manager now holds a different session object for this id, or the
        // session is no longer pending, the request is dropped without calling back.
        if (currentSession !== session) return
        if (!HuHuSolteZo.isPendingSession(externalId)) return

        // backendSid is set before the remote check below, so it stays set even if that check ends
        // the call.
        session.backendSid = sessionId
        val remote = VpnClient.instance
        if (VpnClient.isRemoteEnabled) {
            // With the remote client enabled, the pending receipt must still belong to this
            // externalId; otherwise return@startAccelerate leaves the whole method and no request
            // is sent. A match replaces the pair's second value with the backend sessionId.
            synchronized(remote) {
                val p = VpnClient.pendingReceipt
                if (p?.first != externalId) return@startAccelerate
                VpnClient.pendingReceipt = Pair(externalId, sessionId)
            }
        }

        val params = buildBaseParams().apply {
            put("game_id", gameId)
            put("game_pkg_name", gamePkgName)
            put("region", region)
            put("hy_uid", SessionStore.getUid())
            put("device_id", SessionStore.getUserId())
            put("session_id", sessionId)
        }
        val jsonPayload = ApiNetwork.gson.toJson(params)
        // The callback gets the task context and request details, so its reply can be matched to
        // this start.
        ApiNetwork.enqueueRequest(jsonPayload, mapOf("X-CMD" to "StartAccelerate"), StartAccelerateCallback(taskContext, shouldGzip, gameId, gamePkgName, region))
    }

    fun stopAccelerate(sessionId: String, callback: (Boolean, String?, Int) -> Unit) {
        val msg = "stopGameAccelerate sessionId: $sessionId"
        BoosterGlobals.logHook?.invoke(Log.DEBUG, "RequestManager", msg)
        BoosterGlobals.logger?.d("RequestManager", msg)
        val params = buildStopParams(sessionId)
        val jsonPayload = ApiNetwork.gson.toJson(params)
        // The stop result goes to callback through ComposableCallback.
        ApiNetwork.enqueueRequest(jsonPayload, mapOf("X-CMD" to "StopAccelerate"), ComposableCallback(callback, 21))
    }

    /** The names HuHuSolteZo calls these requests by. */
    fun login(token: String, callback: (Boolean, String?, Int, Int?) -> Unit) = loginVerify(token, callback)

    /**
     * Thin aliases: they only forward to the methods that build and send the requests.
     */
    fun stopBackend(sessionId: String, callback: (Boolean, String?, Int) -> Unit) = stopAccelerate(sessionId, callback)

    fun requestStartAcc(gameId: String, gamePkgName: String, region: String, sessionId: String, shouldGzip: Boolean, taskContext: StartAccListener) =
        startAccelerate(gameId, gamePkgName, region, sessionId, shouldGzip, taskContext)

    /**
     * The flag is cleared before signalAll so threads woken in awaitLogin read false and return
     * true rather than waiting again.
     */
    internal fun finishLogin() {
        loggingIn.set(false)
        lock.withLock { loginCondition.signalAll() }
    }

    /**
     * Any direct call, including through login, also sets loggingIn, so even without loginOrWait
     * other callers wait until finishLogin runs.
     */
    fun loginVerify(token: String, callback: (Boolean, String?, Int, Int?) -> Unit) {
        val msg = "loginVerify token: ***"
        BoosterGlobals.logHook?.invoke(Log.DEBUG, "RequestManager", msg)
        BoosterGlobals.logger?.d("RequestManager", msg)
        val params = buildBaseParams().apply {
            put("token", token)
            // The login request sends the token together with the currently stored session id.
            put("session_id", SessionStore.getSessionId())
        }
        // Set again even when loginOrWait has already set it via compareAndSet.
        loggingIn.set(true)
        val jsonPayload = ApiNetwork.gson.toJson(params)
        ApiNetwork.enqueueRequest(jsonPayload, mapOf("X-CMD" to "GetSessionId"), DelegateHolder(callback))
    }

    internal fun reportLog(record: ReportCallback, payload: String, totalLen: Int) {
        val account = SessionStore.account
        // Forwards false, the account's session and user ids, payload, totalLen and null to
        // record; it sends nothing itself.
        record(false, account.sessionId, account.userId, payload, totalLen, null)
    }

    fun pingRegion(
        gameId: String,
        region: String,
        sessionId: String,
        shouldGzip: Boolean,
        callback: NodeProbeCallback
    ) {
        // Ping requests are logged only in debug builds.
        if (HuHuSolteZo.isDebug) {
            val msg = "ping region: $region, sessionId: $sessionId"
            BoosterGlobals.logHook?.invoke(Log.DEBUG, "RequestManager", msg)
            BoosterGlobals.logger?.d("RequestManager", msg)
        }
        val params = buildBaseParams().apply {
            // The region is wrapped in a one-element array, so it is serialized as a JSON array,
            // e.g. ["sg"].
            put("region", arrayOf(region))
            put("session_id", sessionId)
            put("game_id", gameId)
        }
        val jsonPayload = ApiNetwork.gson.toJson(params)
        // Region and gameId are stored on the handler with the callback, so the reply handler has
        // them without reparsing the request.
        ApiNetwork.enqueueRequest(jsonPayload, mapOf("X-CMD" to "GetGameRegion"), MultiHandler().also { it.primary = callback; it.flag = shouldGzip; it.secondary = region; it.tertiary = gameId })
    }
}
