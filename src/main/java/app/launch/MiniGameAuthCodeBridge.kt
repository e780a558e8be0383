/*
 * Fetches mini-game auth codes from MiniGameApi and prefetches them into a session-keyed cache.
 * fetchAuthCode turns an API success, an API error or an ordinary exception into an
 * AuthCodeOutcome and rethrows only cancellation. prefetch and prefetchEmpty can both reach
 * doPrefetch. doPrefetch picks a cache key from the current session and skips work while a cached
 * code still has more than 10 s left; otherwise it completes the pending entry from a coroutine on
 * the shared IO scope.
 */
package app.launch

import android.os.SystemClock
import android.util.Log
import app.booster3.MiniGameApi
import app.minigame.WxMiniGameLauncher
import app.log.VerificationLogger
import app.result.ApiError
import app.result.ApiSuccess
import app.auth2.LoginManager
import com.google.android.gms.internal.ads.xz1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 小游戏 authCode 的获取与预取。
 */
object MiniGameAuthCodeBridge {

    val LOG = VerificationLogger("MiniGameAuthCodeBridge")

    /**
     * SupervisorJob keeps one failed prefetch coroutine from cancelling the scope and the other
     * prefetches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The main-thread handler the auth-code outcome is posted through to its callback. */
    val lazyBridge: Lazy<android.os.Handler> = lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    /**
     * The supplier is invoked once here to seed d; the lambda in c returns old only when new is
     * the same instance, otherwise null.
     */
    val authSessionCache = run {
        val sessionSupplier = ::currentSession
        xz1().apply {
            b = sessionSupplier
            c = { new: Any?, old: Any? -> if (new === old) old else null }
            d = sessionSupplier.invoke()
            e = LinkedHashMap<Any?, Any?>()
            f = LinkedHashMap<Any?, Any?>()
        }
    }

    /** 上次 prefetch 的 gameId */
    @Volatile
    var lastGameId: String = ""

    /**
     * A uid of 0 becomes an empty uid string, which doPrefetch treats as a session without uid.
     */
    private fun currentSession(): AuthSession = AuthSession(LoginManager.getUid().let { if (it == 0L) "" else it.toString() }, 0L)

    @JvmStatic
    suspend fun fetchAuthCode(gameId: String): AuthCodeOutcome {
        return try {
            val costStart = System.currentTimeMillis()
            when (val result = MiniGameApi.fetchAuthCode(gameId)) {
                is ApiSuccess -> {
                    val rsp = result.data
                    // A null or blank code becomes CLIENT_AUTH_CODE_EMPTY rather than a success.
                    val code = rsp.authCode?.takeIf { !it.isBlank() }
                    if (code != null) {
                        AuthCodeOutcome(code = code, expiresInSec = rsp.expiresIn.toLong())
                    } else {
                        AuthCodeOutcome(
                            errorCode = "CLIENT_AUTH_CODE_EMPTY",
                            errorMessage = "empty auth code"
                        )
                    }
                }
                is ApiError -> {
                    LOG.log(Log.WARN, "getMiniGameAuthCode fail gameId=$gameId code=${result.code}, msg=${result.message}")
                    AuthCodeOutcome(errorCode = result.code.toString(), errorMessage = result.message)
                }
            }.also { outcome ->
                LOG.log(Log.DEBUG, "getMiniGameAuthCode gameId=$gameId cost=${System.currentTimeMillis() - costStart}ms, got=${!outcome.code.isNullOrBlank()}")
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so a cancelled scope stops the coroutine instead of producing a
            // CLIENT_AUTH_EXCEPTION outcome.
            throw e
        } catch (e: Exception) {
            LOG.log(Log.WARN, "getMiniGameAuthCode exception, ${e.message}")
            AuthCodeOutcome(
                errorCode = "CLIENT_AUTH_EXCEPTION",
                errorMessage = e.javaClass.simpleName
            )
        }
    }

    fun prefetchEmpty() {
        if (!LoginManager.isLoggedIn()) return // 未登录时不预取
        doPrefetch("")
    }

    fun prefetch(gameId: String) {
        if (gameId.isBlank()) {
            // A blank id falls back to prefetchEmpty, so it fetches and logs nothing while logged
            // out.
            prefetchEmpty()
            return
        }
        LOG.log(Log.INFO, "prefetch gameId=$gameId loggedIn=${LoginManager.isLoggedIn()}")
        doPrefetch(gameId)
    }

    fun doPrefetch(gameId: String) {
        // Set before the runtime check, so it updates even when no fetch follows.
        lastGameId = gameId
        if (!WxMiniGameLauncher.isSupportedRuntime()) return

        val cache = authSessionCache
        val token = cache.a()
        // 会话带 uid 时统一用空 key 缓存，否则按 gameId
        val key = if ((token.session as AuthSession).uid.length > 0) "" else gameId
        // The lookup runs under the cache's lock and only when cache.e(token) is true; otherwise
        // cached is null and a fetch follows.
        val cached = synchronized(cache) {
            if (cache.e(token)) (cache.e as LinkedHashMap<*, *>)[key] else null
        } as CachedCode?
        // 距到期不足 10s 时视为失效，重新拉取
        if (cached != null && (cached.expiresAtElapsedMs == 0L || SystemClock.elapsedRealtime() < cached.expiresAtElapsedMs - 10000L)) return

        // A null from cache.b ends the prefetch without launching a fetch.
        val pending = cache.b(token, key) ?: return
        scope.launch {
            // The request uses key, not gameId, so a session with a uid fetches with an empty
            // gameId.
            pending.complete(token, key, fetchAuthCode(key))
        }
    }
}
