// Roles of ResponseCallback that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch3

import app.analytics.ApiResponse
import app.diag2.MiscUtils
import app.reward.Utils2
import app.search.SearchManager
import booster.GameInfoParser
import com.jalravia.network.json.CheckOverseaMobileValidRsp
import com.jalravia.network.json.GetOverseaMobileBannerListRsp
import com.jalravia.network.json.GetOverseaMobileBlackListRsp
import com.jalravia.network.json.SearchOverseaMobileRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoRsp
import com.obsator.booster.pb.pz_config.nano.ClearMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameAuthCodeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameCategoryGamesRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGamePlayInfoRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameTabConfigRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUniqueIdRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUserProfileRsp
import com.obsator.booster.pb.pz_config.nano.ReportMiniGameClickRsp
import com.obsator.vip.pb.pc_member_svr.nano.CancelMembershipSubscriptionRsp
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionRsp
import com.renrinex.android.asdk.core.ASDKManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import app.result.ApiError
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.ListResult

class ResponseCallbackRoles(val kind: Int, cont: CancellableContinuation<*>) {
    val continuation = cont as CancellableContinuation<Any?>
    fun role1() {
        when (kind) {
            0 -> {
                // The cast only checks that a Throwable arrived. The error itself is not passed
                // on, and the caller is resumed with Unit.
                result as Throwable
                continuation.resume(Unit)
            }
            1 -> {
                // Number.toInt truncates, so 2.9 becomes 2. A Long outside the Int range keeps
                // only its low 32 bits, so 4294967297L becomes 1.
                val interval = (result as Number).toInt()
                // Resuming is skipped once the continuation is cancelled or already completed. A
                // second resume of a completed continuation throws IllegalStateException.
                if (continuation.isActive) {
                    continuation.resume(interval)
                }
            }
            2 -> {
                // The channel is narrowed the same way as the interval in kind 1.
                val channel = (result as Number).toInt()
                // ASDKManager receives the continuation and does the resuming, so this branch has
                // no isActive check of its own.
                ASDKManager.`_access$showMiniGameWebPayExactChannelDialog$lambda$9$resume`(continuation, channel)
            }
            4 -> {
                // Same handling as kind 0: the Throwable is checked by the cast and then dropped.
                result as Throwable
                continuation.resume(Unit)
            }
            5 -> {
                // This kind expects ClassMiniGameHistoryRsp-style naming: status in "retcode" and
                // text in "errmsg", not "code" and "message". The same field pair is read for
                // every pz_config and pc_member response in this class.
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!ClearMiniGameHistoryRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    // A wrong field name here would not fail loudly. If the lookup yields null,
                    // every response would count as a success.
                    val code = MiscUtils.getIntField(responseData, "retcode")
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "errmsg")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            7 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameCategoryGamesRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    val code = MiscUtils.getIntField(responseData, "retcode")
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "errmsg")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            14 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!ReportMiniGameClickRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    val code = MiscUtils.getIntField(responseData, "retcode")
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "errmsg")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            15 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!CheckOverseaMobileValidRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "message")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            18 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetOverseaMobileBannerListRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    // The banner list uses the same "code" and "message" pair as kinds 3 and 15.
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "message")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            25 -> handleOverseaMobileValidResponse(result)

            else -> {
                // Oversea mobile search: maps the returned items to game info entries
                val response = result as ApiResponse
                val body = response.body
                // A missing body is reported as code -1 with the message "data is null.", not with
                // the -1111111 code used above.
                if (body == null) {
                    SearchManager.onSearchResult(
                        continuation,
                        ApiFailure(Exception("code: -1, msg: data is null."), -1, "data is null."),
                    )
                } else {
                    val ret = response.code
                    // Only 0 is a success. Every other value, negative or positive, becomes an
                    // ApiFailure carrying that code.
                    if (ret == 0) {
                        // When the code is 0, the body must be a SearchOverseaMobileRsp. Any other
                        // class makes this cast throw.
                        val rsp = body as SearchOverseaMobileRsp
                        // String concatenation with a null size writes the text "null" into the
                        // log line.
                        SearchManager.logger.logRaw(
                            3,
                            "search result size = " + rsp.items?.size,
                        )
                        // Items are parsed in their original order. An empty list gives an empty
                        // ListResult, not a failure.
                        val gameInfoList = (rsp.items ?: emptyList()).map { item -> GameInfoParser.parseGameInfo(item) }
                        SearchManager.onSearchResult(continuation, ListResult(gameInfoList))
                    } else {
                        // The failure text comes from the response envelope, because the body is
                        // never read on this path.
                        val message = response.message
                        SearchManager.onSearchResult(
                            continuation,
                            ApiFailure(
                                Exception(Utils2.formatLabel(ret, "code: ", ", msg: ", message)),
                                ret,
                                message,
                            ),
                        )
                    }
                }
            }
        }
    }
    /**
     * Kind 25 handles CheckOverseaMobileValidRsp and reads "code" and "message". This is the same
     * handling the inline branch gives kind 15.
     */
    private fun handleOverseaMobileValidResponse(result: Any?): Any {
        val response = result as ApiResponse
        val responseData = response.body
        if (responseData == null) {
            val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
            val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
            if (continuation.isActive) {
                continuation.resume(err)
            }
        } else if (!CheckOverseaMobileValidRsp::class.java.isInstance(responseData)) {
            val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
            val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
            if (continuation.isActive) {
                continuation.resume(err)
            }
        } else {
            // The status field here is "code". Changing it to "retcode" would make each response
            // look successful if the lookup then yields null.
            val code = MiscUtils.getIntField(responseData, "code")
            if (code != null && code != 0) {
                val str = MiscUtils.getStringField(responseData, "message")
                    ?: "response code is " + code
                val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                val err = ApiError(exception, code, str)
                if (continuation.isActive) {
                    continuation.resume(err)
                }
            } else {
                val success = ApiSuccess(responseData)
                if (continuation.isActive) {
                    continuation.resume(success)
                }
            }
        }
        // Returns Unit, like the other helpers, whatever the outcome.
        return Unit
    }
}
