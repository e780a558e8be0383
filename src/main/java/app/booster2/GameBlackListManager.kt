/*
 * Provides the game package black list in two ways. fetchBlackList suspends on a network request
 * and maps the response to a list of package names. getRecordGames reads a JSON list from
 * preferences into an in-memory cache. The fetch result goes back to the caller and is never
 * written into blackList.
 */
package app.booster2

import android.util.Log
import app.analytics.AnalyticsEvent
import app.result.ApiError
import app.result.ApiSuccess
import app.result.BindResult
import app.analytics.ExpCallbacks
import ad.rendering.PermissionResponseListener
import app.monitor5.TaskExecutor
import app.task.ExpTask
import app.util4.ObjectWrapper
import gate.TimeGate
import app.core.AppContext
import app.device.JsonHolder
import app.dispatch3.ResponseCallback
import app.log.VerificationLogger
import com.jalravia.network.json.GetOverseaMobileBlackListReq
import com.jalravia.network.json.GetOverseaMobileBlackListRsp
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString

object GameBlackListManager {
    val log = VerificationLogger("BoostGameBlackListManagerLog")
    private val blackList: MutableList<String> = mutableListOf()

    suspend fun fetchBlackList(): BindResult<List<String>?> {
        val req = GetOverseaMobileBlackListReq("android")
        // The continuation is passed to both ResponseCallback and ErrorCallback(0, ...), and the
        // coroutine stays suspended until one of them resumes it; ErrorCallback of kind 0 resumes
        // with an ApiError.
        val result = suspendCancellableCoroutine<Any?> {
            val params = LinkedHashMap<String, String>()
            val mapper = TimeGate(UnitAction.INSTANCE)
            val listener = ResponseCallback(
                3,
                it
            )
            val slistener = PermissionResponseListener(listener)
            val errListener = ErrorCallback(0, it)
            val errorlistener = ObjectWrapper(errListener)
            val tag = "gombl"
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback,
                null,
                null,
                params,
                tag,
                null,
                null,
                null,
                req,
                null,
                GetOverseaMobileBlackListRsp::class.java,
                0,
                "code",
                null,
                null,
                AnalyticsEvent.sequence.incrementAndGet(),
                false
            )

            val dtoDispatcher =
                ExpCallbacks(request, mapper, slistener, errorlistener, null)
            val dispatcher = ExpTask(dtoDispatcher, request)
            TaskExecutor.execute(dispatcher)
        } as BindResult<*>
        log.logRaw(Log.INFO, "fetchBlackList, $result")
        return when (result) {
            is ApiSuccess -> {
                // On success the payload is the raw response object, so it is cast to
                // GetOverseaMobileBlackListRsp and only packageBlackList is wrapped in a new
                // ApiSuccess.
                val data = (result.data as GetOverseaMobileBlackListRsp).packageBlackList
                ApiSuccess(data)
            }

            is ApiError -> {
                result
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun getRecordGames(): MutableList<String> {
        // A non-empty cache is returned as is; while it stays empty, including when the prefs held
        // nothing, every call reads preferences again.
        if (blackList.isNotEmpty()) {
            return blackList
        }
        val sp = AppContext.getPrefs()
        // A missing prefs object and a missing key both become an empty string, which gives an
        // empty list without parsing.
        val json = sp?.getString("black_games_key", "") ?: ""
        val games = if (json.isEmpty()) {
            listOf()
        } else {
            val recordGames = JsonHolder.json.decodeFromString<List<String>>(json)
            log.logRaw(Log.DEBUG, "getRecordGamesFromSp, ${recordGames.size}")
            recordGames
        }
        blackList.addAll(games)
        // The cached list itself is returned, so changes a caller makes to it are seen by every
        // later call.
        return blackList
    }
}
