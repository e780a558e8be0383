package handlers

import app.analytics.ApiResponse
import app.core.BaseResult
import app.core.FailureResult
import app.core.GamesSuccess
import app.search.SearchManager
import booster.GameInfoParser
import com.jalravia.network.json.SearchOverseaMobileRsp
import kotlinx.coroutines.CancellableContinuation

/**
 * Answers of client-channel requests handed to a suspended caller. Kind 26 is the game search
 * ("som"): a SearchOverseaMobileRsp with code 0 becomes GamesSuccess with the parsed games, in
 * answer order (an empty list too); a missing body or a nonzero code becomes FailureResult.
 * SearchManager.onSearchResult logs it and resumes the search.
 */
class ResultHandler(val kind: Int, cont: CancellableContinuation<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    val continuation = cont as CancellableContinuation<BaseResult>

    override fun invoke(result: Any?): Any? {
        when (kind) {
            26 -> {
                val response = result as ApiResponse
                val rsp = response.body as? SearchOverseaMobileRsp
                if (rsp == null) {
                    SearchManager.onSearchResult(continuation, FailureResult(Exception("code: -1, msg: data is null."), -1, "data is null."))
                } else if (rsp.code != 0) {
                    val message = rsp.message
                    SearchManager.onSearchResult(continuation, FailureResult(Exception("code: ${rsp.code}, msg: $message"), rsp.code, message))
                } else {
                    // Gson leaves an absent items field null despite its type.
                    val items = rsp.items ?: emptyList()
                    SearchManager.onSearchResult(continuation, GamesSuccess(items.map { GameInfoParser.parseGameInfo(it) }))
                }
            }
            else -> throw IllegalArgumentException("ResultHandler kind $kind")
        }
        return Unit
    }
}
