/*
 * fetchGames builds a validity request for the given ids and enqueues it through
 * RequestDispatcher. It then suspends until the success or failure listener resumes the
 * continuation. An ApiError is returned as it is. Success data is parsed into ServiceGameInfo,
 * de-duplicated and wrapped in ApiSuccess. deliverResult is the resume path used by
 * FetchGamesCallback: it logs, then resumes only an active continuation. removeDuplicateGames
 * keeps the first game for each gameId.
 */
package app.games

import android.util.Log
import callback.SuccessCallback
import com.jalravia.network.json.CheckOverseaMobileValidReq
import com.jalravia.network.json.CheckOverseaMobileValidRsp
import com.obsator.booster.ServiceGameInfo
import app.result.ApiError
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import common.AppContext
import app.result.ListResult
import common.RequestResult
import dispatch.RequestDispatcher
import errorlistener.FailureListener
import failure.FailureCallback
import booster.GameInfoParser
import headers.RequestHeaders
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import listener.SuccessListener
import app.log.VerificationLogger
import network.NetworkClients
import parsing.ResponseParser
import request.RequestCall
import request.RequestSpec
import task.RequestTask
import kotlin.coroutines.resume

object GamesModel {

	@JvmField
	val logger = VerificationLogger("GamesModelLog")

	/**
	 * 获取游戏列表
	 *
	 * @param gameIds 游戏的 ID 列表
	 * @return 游戏列表
	 */
	suspend fun fetchGames(gameIds: ArrayList<Int>): RequestResult {
		val req = CheckOverseaMobileValidReq(gameIds, AppContext.getClientParam())
		// The block only enqueues work; the result arrives later when SuccessCallback or
		// FailureCallback resumes the continuation.
		val result = suspendCancellableCoroutine<RequestResult> { continuation ->
			val headers = RequestHeaders.create(continuation)
			val parser = ResponseParser(GamesRequestConfig.parserOptions)
			val successListener = SuccessListener(SuccessCallback(25, continuation))
			val failureListener = FailureListener(FailureCallback(21, continuation))
			// The spec names CheckOverseaMobileValidRsp as the response class and "code" as a
			// field name. It also takes the next value of requestCounter, so each request gets a
			// new number.
			val spec = RequestSpec(
				NetworkClients.defaultClient(), null, null, headers, "comv", null, null, null, req, null,
				CheckOverseaMobileValidRsp::class.java, 4, "code", null, null,
				RequestSpec.requestCounter.incrementAndGet(), false,
			)
			val call = RequestCall(spec, parser, successListener, failureListener, null)
			RequestDispatcher.enqueue(RequestTask(call, spec))
		}
		// An ApiError leaves fetchGames at once. Success data is cast to
		// CheckOverseaMobileValidRsp, which throws if it holds another type.
		val rsp = when (result) {
			is ApiError -> return result
			is ApiSuccess<*> -> result.data as CheckOverseaMobileValidRsp
		}
		val serviceGameInfoList = ArrayList<ServiceGameInfo>()
		rsp.items.forEach {
			serviceGameInfoList.add(GameInfoParser.parseGameInfo(it))
		}
		val serviceGameInfoRemoveDuplicateList = removeDuplicateGames(serviceGameInfoList)
		val ids = serviceGameInfoRemoveDuplicateList.map { it.gameId }
		logger.logRaw(
			Log.DEBUG,
			"fetchGames, 过滤并去重 Games size: ${serviceGameInfoRemoveDuplicateList.size}, detail: $ids"
		)
		return ApiSuccess(serviceGameInfoRemoveDuplicateList)
	}

	@JvmStatic
	fun deliverResult(
		continuation: CancellableContinuation<ApiResult>,
		result: ApiResult,
	) {
		// Results that are neither ApiFailure nor ListResult are not logged, but they are still
		// delivered.
		when (result) {
			is ApiFailure -> logger.logRaw(
				Log.INFO,
				"fetch fail, code: ${result.code}, msg: ${result.msg} "
			)

			is ListResult -> {
				@Suppress("UNCHECKED_CAST")
				val games = result.data as List<ServiceGameInfo>
				logger.logRaw(
					Log.INFO,
					"fetch success, size: ${games.size}, "
				)
			}
		}
		// A completed or cancelled continuation is not active. Skipping it avoids the
		// IllegalStateException that a second resume would throw.
		if (continuation.isActive) {
			continuation.resume(result)
		}
	}

	@JvmStatic
	fun removeDuplicateGames(origin: ArrayList<ServiceGameInfo>): ArrayList<ServiceGameInfo> {
		// HashSet.add returns false for an id already seen, so later duplicates are dropped. For
		// example, ids [4, 2, 4] give [4, 2] and log origin 3, remove duplicate 2.
		val seen = HashSet<Any?>()
		val removeDuplicate = ArrayList<ServiceGameInfo>()
		for (game in origin) {
			if (seen.add(game.gameId)) {
				removeDuplicate.add(game)
			}
		}
		logger.logRaw(
			Log.INFO,
			"handleFetchGames, origin: ${origin.size}, remove duplicate: ${removeDuplicate.size}"
		)
		return removeDuplicate
	}
}
