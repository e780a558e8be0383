package app.util5

import ad.rendering.PermissionResponseListener
import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.core.BaseResult
import app.core.FailureResult
import app.core.GamesSuccess
import app.log.VerificationLogger
import app.monitor5.TaskExecutor
import app.state.InstallEventType
import app.task.ExpTask
import app.util4.ObjectWrapper
import booster.GameInfoParser
import com.jalravia.network.json.GetOverseaMobileListRsp
import com.obsator.booster.ServiceGameInfo
import com.obsator.rn.network.json.GetOverseaMobileListReq
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The recommend page's games, page by page, from the app's API ("goml", the overseas mobile game list,
 * with the recommend flag) through the client-channel request layer, as the other overseas list
 * requests ("comv", "gombal", "som"). [index] is the page the next load-more asks for.
 */
class RecommendRepository {
    val log = VerificationLogger("RecommendRepositoryLog")

    @Volatile
    var index: Int = 1

    /**
     * A load-more asks for page [index]; a first load or a refresh starts again at page 1. A
     * successful page moves [index] on; a failure leaves it, so the same page is asked again.
     */
    suspend fun fetchGames(source: InstallEventType): BaseResult {
        val page = if (source == InstallEventType.loadMore) index else 1
        log.logRaw(Log.INFO, "fetchGames, start fetch. isRecommend: true, index: $page, pageSize: $PAGE_SIZE")
        val req = GetOverseaMobileListReq("android", page, PAGE_SIZE, 1, "android")
        var errorCode = -1
        var errorMessage = "data is null."
        val rsp = suspendCancellableCoroutine<GetOverseaMobileListRsp?> { cont ->
            val onResponse = PermissionResponseListener { response ->
                if (cont.isActive) cont.resume((response as ApiResponse).body as? GetOverseaMobileListRsp)
            }
            val onError = ObjectWrapper({ code: Any?, message: Any? ->
                errorCode = (code as? Int) ?: -1
                errorMessage = message?.toString() ?: ""
                if (cont.isActive) cont.resume(null)
            })
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, LinkedHashMap<String, String>(), "goml", null, null, null,
                req, null, GetOverseaMobileListRsp::class.java, 4, "code", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, null, onResponse, onError, null), event))
        }
        if (rsp != null && rsp.code != 0) {
            // The answer's own code (the request layer reads only public code fields).
            errorCode = rsp.code
            errorMessage = rsp.message
        }
        if (rsp == null || rsp.code != 0) {
            log.logRaw(Log.WARN, "fetchGames, index: $page, fail code: $errorCode, msg: $errorMessage")
            return FailureResult(Exception("code: $errorCode, msg: $errorMessage"), errorCode, errorMessage)
        }
        // Gson leaves an absent items field null despite its type.
        val items = ArrayList(rsp.items ?: emptyList())
        // Only the first page swaps its first two games (FetchGamesCallback's rule); later pages keep the order.
        if (page == 1 && items.size > 1) {
            Collections.swap(items, 0, 1)
        }
        // The first game seen for each id is kept, in answer order.
        val seen = HashSet<String>()
        val games = ArrayList<ServiceGameInfo>()
        for (item in items) {
            val game = GameInfoParser.parseGameInfo(item)
            if (seen.add(game.gameId)) games.add(game)
        }
        log.logRaw(Log.DEBUG, "fetchGames, index: $page, size: ${games.size}, detail: ${games.map { it.gameId }}")
        index = page + 1
        return GamesSuccess(games)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
