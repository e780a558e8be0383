/*
 * Fetches a game list over an RPC request that is wrapped in a suspending coroutine. It then
 * parses each response item into game info and drops duplicates by game id. The response callback
 * and the error handler both resume the same continuation, but only while it is still active.
 * handleFetchResult logs a simple result and resumes its continuation under the same guard.
 */
package booster.games

import androidx.appcompat.widget.p3_2
import androidx.fragment.app.o_2
import app.network.callback.RpcErrorHandler
import com.jalravia.network.json.CheckOverseaMobileValidReq
import com.jalravia.network.json.CheckOverseaMobileValidRsp
import com.jalravia.network.json.Item
import com.obsator.booster.ServiceGameInfo
import app.core.AppContext
import app.core.BaseResult
import app.core.FailureResult
import app.core.GamesSuccess
import app.core.SimpleFailure
import app.core.SimpleResult
import app.core.SimpleSuccess
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger2
import serviceinfo.parseGameInfo
import java.util.ArrayList
import java.util.HashSet
import kotlin.coroutines.resume

object GamesModel {
    private val log =
        Logger2("GamesModelLog")

    @JvmStatic
    fun handleFetchResult(
        continuation: CancellableContinuation<SimpleResult>,
        result: SimpleResult
    ) {
        when (result) {
            is SimpleFailure -> {
                log.println(4, "fetch fail, code: ${result.code}, msg: ${result.msg} ")
            }
            is SimpleSuccess -> {
                // The success payload is cast to a game list only so that its size can be logged.
                val games = result.data as List<ServiceGameInfo>
                log.println(4, "fetch success, size: ${games.size}, ")
            }
        }

        // This skips the resume once the continuation has been cancelled or already completed.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    /**
     * 把重复的游戏过滤掉
     */
    private fun removeDuplicateGames(gameList: ArrayList<ServiceGameInfo>) = ArrayList<ServiceGameInfo>().apply {
        val gameIdSet = HashSet<String>()
        gameList.forEach { game ->
            if (gameIdSet.add(game.gameId)) {
                add(game)
            }
        }
        // Inside apply, size is the size of the de-duplicated list, not the input.
        log.println(4, "handleFetchGames, origin: ${gameList.size}, remove duplicate: ${size}")
    }

    /**
     * 校验并拉取游戏列表，去重后返回
     */
    suspend fun fetchGameList(clusterList: ArrayList<Item>): BaseResult {
        // Whichever callback runs first supplies the result, and the other's resume is skipped by
        // the isActive check.
        return suspendCancellableCoroutine<BaseResult> {
            val clusterInfo = CheckOverseaMobileValidReq(clusterList, AppContext.getAlsara())
            p3_2(5, false).apply {
                b_3 = "comv"
                c = clusterInfo
                f = o_2(GamesRpcCodec, 13)
                l(CheckOverseaMobileValidRsp::class.java) { result ->
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
                h = RpcErrorHandler({ result ->
                    if (it.isActive) {
                        it.resume(result)
                    }
                }, 19)
                n()
            }
        }.let {
            // A failure result is returned unchanged; only a success is parsed and de-duplicated.
            when (it) {
                is FailureResult -> it
                is GamesSuccess -> {
                    val items = (it.data as CheckOverseaMobileValidRsp).items
                    val games = items.mapTo(ArrayList()) { item -> parseGameInfo(item) }
                    // 去重
                    removeDuplicateGames(gameList = games).run {
                        log.println(3, "fetchGames, 过滤并去重 Games size: $size, detail: ${map { it.gameId }}")
                        // The filtered list is wrapped in a new GamesSuccess.
                        GamesSuccess(this)
                    }
                }
            }
        }
    }
}
