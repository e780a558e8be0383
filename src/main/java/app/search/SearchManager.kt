/*
 * Runs a game search as a suspending call: searchGames builds the request, hands it to TaskRunner
 * and suspends until the response or error handler built around the continuation resumes it.
 * onSearchResult logs a success or failure result and resumes a given continuation with it.
 */
package app.search

import app.core.BaseResult
import app.core.FailureResult
import api.AppContext
import app.core.GamesSuccess
import booster.ContinuationHandler
import callback.ResponseCallback
import com.jalravia.network.json.SearchOverseaMobileReq
import com.jalravia.network.json.SearchOverseaMobileRsp
import com.obsator.booster.ServiceGameInfo
import env.Environment
import app.booster2.ErrorCallback
import executor.TaskRunner
import handlers.ResultHandler
import http.HttpCall
import http.HttpRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.VerificationLogger
import params.ParamsFactory
import task.RequestTask
import gate.TimeGate
import app.booster2.UnitAction
import ad.rendering.PermissionResponseListener
import app.util4.ObjectWrapper

object SearchManager {
    val logger = VerificationLogger("SearchManager")

    fun onSearchResult(continuation: CancellableContinuation<BaseResult>, result: BaseResult) {
        when (result) {
            is FailureResult -> logger.logRaw(4, "fetch fail, code: ${result.code}, msg: ${result.msg} ")
            is GamesSuccess -> logger.logRaw(4, "fetch success, size: ${(result.data as List<ServiceGameInfo>).size}, ")
        }
        // isActive is false once the continuation was cancelled or already resumed, so a late or
        // second result is dropped instead of resuming it again.
        if (continuation.isActive)
            continuation.resume(result)
    }

    /**
     * Suspends until the response or error handler resumes the continuation. The caller receives
     * either a GamesSuccess or a FailureResult.
     */
    suspend fun searchGames(
        keyword: String, orderType: Int
    ): BaseResult = suspendCancellableCoroutine { continuation ->
        val params = ParamsFactory.create(continuation)
        // Request body: the platform string, the sort order passed in, the keyword and the current
        // user id.
        val body = SearchOverseaMobileReq("android", orderType, keyword, AppContext.userId())
        val parser = TimeGate(UnitAction.INSTANCE)
        val onResponse = PermissionResponseListener(ResultHandler(26, continuation))
        val onError = ObjectWrapper(ContinuationHandler(23, continuation))
        val host = Environment.apiHost()
        val url = "som"
        // Among the positional arguments, only host, params, path, body and response class are
        // set; each request takes a fresh id from the shared atomic counter.
        val request = HttpRequest(
            host, null, null, params, url, null, null, null, body, null,
            SearchOverseaMobileRsp::class.java, null, null, null, null,
            HttpRequest.idCounter.incrementAndGet(), false
        )
        val call = HttpCall(request, parser, onResponse, onError, null)
        TaskRunner.submit(RequestTask(call, request))
    }
}
