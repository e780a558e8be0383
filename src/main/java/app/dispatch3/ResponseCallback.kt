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

/**
 * Callback that resumes [continuation] with the outcome of a request.
 * [kind] selects which response type is expected and how its status fields are read.
 */
class ResponseCallback(
    val kind: Int,
    cont: CancellableContinuation<*>
) : (Any?) -> Any? {
    /** The caller's continuation; each kind resumes it with the result type its caller awaits. */
    @Suppress("UNCHECKED_CAST")
    val continuation = cont as CancellableContinuation<Any?>

    /**
     * Handles one request outcome according to kind and always returns Unit, whichever branch
     * runs. The argument must already have the type the chosen branch casts to. Otherwise a
     * ClassCastException is thrown before anything is resumed.
     */
    override fun invoke(result: Any?): Any? {
        // Kinds 3, 5 to 25 share the same order of checks: null body, then wrong response class,
        // then a nonzero status field, then success. Only the response class and the names of the
        // status and message fields change from kind to kind.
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
            3 -> {
                // This kind expects GetOverseaMobileBlackListRsp and reads its status from "code"
                // and its text from "message".
                val response = result as ApiResponse
                val responseData = response.body
                // A missing body is reported with the fixed local code -1111111 and the message
                // ON_RESPONSE_DATA_NULL.
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetOverseaMobileBlackListRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    // Only a nonzero status counts as failure. If getIntField yields null, the
                    // response is treated as a success, the same as 0.
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        // If the body has no message, the text falls back to one built from the
                        // code, so the ApiError still carries readable text.
                        val str = MiscUtils.getStringField(responseData, "message")
                            ?: "response code is " + code
                        // The exception text uses the same "code: " and ", msg: " labels as the
                        // fixed messages above. This way all three failure paths read alike in
                        // logs.
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        // The success wraps the body itself, and its class has already been
                        // checked. The caller can therefore cast it back to
                        // GetOverseaMobileBlackListRsp.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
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
            6 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameAuthCodeRsp::class.java.isInstance(responseData)) {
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
            8 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameHistoryRsp::class.java.isInstance(responseData)) {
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
            9 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameHomeRsp::class.java.isInstance(responseData)) {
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
            10 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGamePlayInfoRsp::class.java.isInstance(responseData)) {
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
            11 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameTabConfigRsp::class.java.isInstance(responseData)) {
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
            12 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameUniqueIdRsp::class.java.isInstance(responseData)) {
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
            13 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMiniGameUserProfileRsp::class.java.isInstance(responseData)) {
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
            16 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetToolListRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    // Tool responses read their status from "code" but their text from "msg",
                    // unlike the "message" field used by kinds 3, 15 and 18.
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        // If this pointed at "message", every tool failure would fall back to the
                        // code-only text.
                        val str = MiscUtils.getStringField(responseData, "msg")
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
            17 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!UpdateToolInfoRsp::class.java.isInstance(responseData)) {
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "msg")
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
            19 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!CancelMembershipSubscriptionRsp::class.java.isInstance(responseData)) {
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
            20 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!CreateMembershipOrderRsp::class.java.isInstance(responseData)) {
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
            21 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMembershipOrderStatusRsp::class.java.isInstance(responseData)) {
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
            22 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetMembershipPurchaseOptionsRsp::class.java.isInstance(responseData)) {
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
            // Kinds 23 to 25 hand off to helpers that apply the same checks. Their return value is
            // always Unit, so the result matches the final return below.
            23 -> return handleSubscriptionInfoResponse(result)

            24 -> return handleVerifyGoogleSubscriptionResponse(result)

            25 -> return handleOverseaMobileValidResponse(result)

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
                        val gameInfoList = rsp.items.map { item -> GameInfoParser.parseGameInfo(item) }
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
        // Every kind except 23 to 25 ends here. The value returned never depends on the outcome.
        return Unit
    }

    /**
     * Kind 23 handles GetSubscriptionInfoRsp. It follows the same four-step order as the inline
     * kinds and reads "retcode" and "errmsg".
     */
    private fun handleSubscriptionInfoResponse(result: Any?): Any {
        val response = result as ApiResponse
        val responseData = response.body
        // The null body is checked first, so the class check below never sees null.
        if (responseData == null) {
            val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
            val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
            if (continuation.isActive) {
                continuation.resume(err)
            }
        } else if (!GetSubscriptionInfoRsp::class.java.isInstance(responseData)) {
            val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
            val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
            if (continuation.isActive) {
                continuation.resume(err)
            }
        } else {
            // A null status is treated like 0 and ends in ApiSuccess.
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
        // Returns Unit so that invoke can pass the value straight through.
        return Unit
    }

    /**
     * Kind 24 handles VerifyGoogleSubscriptionRsp with the same checks and the same "retcode" and
     * "errmsg" fields as kind 23.
     */
    private fun handleVerifyGoogleSubscriptionResponse(result: Any?): Any {
        val response = result as ApiResponse
        val responseData = response.body
        if (responseData == null) {
            val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
            val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
            if (continuation.isActive) {
                continuation.resume(err)
            }
        } else if (!VerifyGoogleSubscriptionRsp::class.java.isInstance(responseData)) {
            val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
            val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
            if (continuation.isActive) {
                continuation.resume(err)
            }
        } else {
            // Only a nonzero retcode turns into an ApiError, and the errmsg text is used when
            // present.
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
        return Unit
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
