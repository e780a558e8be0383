/*
 * Fetches a package blacklist over the network as a suspending call, and loads a stored list of
 * game names into an in-memory cache. fetchBlackList wraps a callback-based request in a
 * cancellable coroutine and resumes it with either a success or a failure result. getRecordGames
 * fills the shared cache from stored JSON and returns that same list.
 */
package app.soltezo

import androidx.appcompat.widget.p3_2
import androidx.fragment.app.o_2
import app.core.AppContext
import app.core.BaseResult
import app.core.FailureResult
import app.core.GamesSuccess
import app.holder.ErrorCallbackHolder
import app.json.JsonParser2
import app.log.Logger2
import com.jalravia.network.json.GetOverseaMobileBlackListReq
import com.jalravia.network.json.GetOverseaMobileBlackListRsp
import kotlinx.coroutines.suspendCancellableCoroutine
import up.p1_2
import java.util.ArrayList
import kotlin.coroutines.resume

object BoostGameBlackList {

    @JvmField
    val log = Logger2("BoostGameBlackListManagerLog")

    @JvmField
    val cache = ArrayList<String>()

    suspend fun fetchBlackList(): BaseResult {
        val result = suspendCancellableCoroutine<BaseResult> { cont ->
            val req = GetOverseaMobileBlackListReq("android")
            val request = p3_2(5, false)
            request.b_3 = "gombl"
            request.c = req
            request.f = o_2(GameBlackListRequestConfig, 13)
            request.l(GetOverseaMobileBlackListRsp::class.java) { rsp ->
                cont.resume(GamesSuccess(rsp))
            }
            val onFailure = { error: Throwable ->
                cont.resume(FailureResult(error, null))
            }
            request.h = ErrorCallbackHolder(onFailure, 19)
            // The request is sent only after both callbacks are attached, so either outcome
            // resumes the coroutine.
            request.n()
        }
        log.write(4, "fetchBlackList, $result")
        // A failure is returned unchanged, and a success is rewrapped to hold only
        // packageBlackList.
        return when (result) {
            is FailureResult -> result
            is GamesSuccess<*> -> GamesSuccess((result.data as GetOverseaMobileBlackListRsp).packageBlackList)
        }
    }

    fun getRecordGames(): ArrayList<String> {
        // An empty stored list leaves the cache empty, so preferences are read again on the next
        // call.
        if (cache.isNotEmpty()) {
            return cache
        }
        val preferences = AppContext.getPrefs()
        // Missing preferences and a missing key both give an empty string, so the result is an
        // empty list.
        val content = preferences?.getString("black_games_key", "") ?: ""
        val games: List<String> = if (content.isEmpty()) {
            emptyList()
        } else {
            (JsonParser2.json.a(content, up.c_2(p1_2.a, 0)) as List<String>).also {
                log.write(3, "getRecordGamesFromSp, ${it.size}")
            }
        }
        cache.addAll(games)
        return cache
    }

}
