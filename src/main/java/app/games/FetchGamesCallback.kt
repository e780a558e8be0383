/*
 * Turns an ApiResponse for one page of games into an ApiResult and resumes the waiting coroutine
 * through GamesModel.deliverResult. Null data becomes an ApiFailure with code -1. A nonzero code
 * becomes an ApiFailure carrying the response message. Otherwise the items are parsed into
 * ServiceGameInfo, de-duplicated by gameId and delivered as a ListResult.
 */
package app.games

import android.util.Log
import com.jalravia.network.json.GetOverseaMobileListRsp
import com.obsator.booster.ServiceGameInfo
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ListResult
import booster.GameInfoParser
import kotlinx.coroutines.CancellableContinuation
import app.analytics.ApiResponse
import java.util.Collections

class FetchGamesCallback(
	@JvmField val pageIndex: Int,
	@JvmField val continuation: CancellableContinuation<ApiResult>,
) : (ApiResponse<*>) -> Unit {
	override fun invoke(response: ApiResponse<*>) {
		val data = response.data
		// Data is checked before the code, so a null body fails with -1 whatever code came back.
		if (data == null) {
			val code = -1
			val message = "data is null."
			val ex = Exception("code: $code, msg: $message")
			GamesModel.deliverResult(continuation, ApiFailure(ex, code, message))
		} else {
			val code = response.code
			// Only code 0 counts as success.
			if (code != 0) {
				val message = response.msg
				GamesModel.deliverResult(continuation, ApiFailure(Exception("code: $code, msg: $message"), code, message))
			} else {
				val rsp = data as GetOverseaMobileListRsp
				val size = rsp.items.size
				val itemIds = rsp.items.map { it.gameId }
				GamesModel.logger.logRaw(
					Log.DEBUG,
					"fetchGames, 拉到的 Games size: $size, detail: $itemIds"
				)
				// 第二页不进行置换
				if (pageIndex == 1) {
					GamesModel.logger.logRaw(
						Log.DEBUG,
						"isRecommend first page data : ${rsp.items}"
					)
					val items = rsp.items
					// The swap changes rsp.items in place, so the forEach below sees the new
					// order. It happens only for an ArrayList with at least two items. For
					// example, ids [7, 3, 9] become [3, 7, 9].
					if (items is ArrayList && items.size > 1) {
						Collections.swap(items, 0, 1)
					}
				}
				val serviceGameInfoList = ArrayList<ServiceGameInfo>()
				rsp.items.forEach {
					serviceGameInfoList.add(GameInfoParser.parseGameInfo(it))
				}
				// De-duplication keeps the first occurrence, so it runs after the swap and sees
				// the swapped order.
				val serviceGameInfoRemoveDuplicateList = GamesModel.removeDuplicateGames(serviceGameInfoList)
				val ids = serviceGameInfoRemoveDuplicateList.map { it.gameId }
				GamesModel.logger.logRaw(
					Log.DEBUG,
					"fetchGames, 过滤并去重 Games size: ${serviceGameInfoRemoveDuplicateList.size}, detail: $ids"
				)
				GamesModel.deliverResult(continuation, ListResult(serviceGameInfoRemoveDuplicateList))
			}
		}
	}
}
