/*
 * Turns the reply to one asynchronous request into a value for a suspended coroutine. An instance
 * is built with a kind number and the caller's CancellableContinuation, passed along as a
 * one-argument function, and invoked with the raw result. invoke casts that result to ApiResponse
 * and checks that the body exists and has the class the kind expects. It then reads a status field
 * and a message field by name through MiscUtils, and resumes the continuation with ApiSuccess
 * wrapping the body or with ApiError. Kinds 3 and 18 read code and message, kinds 16 and 17 read
 * code and msg, and all other handled kinds read retcode and errmsg.
 */
package app.dispatch3

import app.analytics.ApiResponse
import app.diag2.MiscUtils
import app.reward.Utils2
import com.jalravia.network.json.GetOverseaMobileBannerListRsp
import com.jalravia.network.json.GetOverseaMobileBlackListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.UpdateToolInfoRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameAuthCodeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameCategoryGamesRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGamePlayInfoRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameTabConfigRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUniqueIdRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUserProfileRsp
import com.obsator.vip.pb.pc_member_svr.nano.CancelMembershipSubscriptionRsp
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionRsp
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import app.result.ApiError
import app.result.ApiSuccess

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
     * Runs on whatever thread delivers the result and always returns Unit when it returns
     * normally; the outcome reaches the awaiting coroutine only through continuation.resume. A
     * kind with no branch, such as 1, 14 or 25, matches nothing in the when, so this call returns
     * Unit without resuming the continuation.
     */
    override fun invoke(result: Any?): Any? {
        // The kinds the API callers build (3, 6 to 13, 16 to 24; the others stand aside
        // in ResponseCallbackRoles) share the same order of checks: null body, then wrong response
        // class, then a nonzero status field, then success. Only the response class and the names of the
        // status and message fields change from kind to kind.
        when (kind) {
            // Kind 3 expects GetOverseaMobileBlackListRsp and reads its status from a field named
            // code and its text from one named message, the same pair that kind 18 uses.
            3 -> {
                // The cast runs before any check. A null result, or one that is not an
                // ApiResponse, throws here, and this call does not resume the continuation.
                val response = result as ApiResponse
                val responseData = response.body
                // The null test must come before the class test: isInstance returns false for
                // null, so without it a missing body would be reported with the class-mismatch
                // code instead of its own.
                if (responseData == null) {
                    // The text is fixed, so every null-body error carries code -1111111 and the
                    // literal ON_RESPONSE_DATA_NULL in both the exception message and the ApiError
                    // fields.
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    // isActive becomes false once the continuation has been resumed or cancelled.
                    // kotlinx.coroutines throws IllegalStateException when resume is called on an
                    // already resumed continuation, so this guard keeps a second delivery from
                    // throwing. After cancellation, the result is dropped without notice.
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else if (!GetOverseaMobileBlackListRsp::class.java.isInstance(responseData)) {
                    // Reached when a body exists but has another class, for example one meant for
                    // a different kind. The code -2222222 keeps this case apart from the null
                    // body's -1111111.
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    // The class check above ensures this name lookup runs only on a
                    // GetOverseaMobileBlackListRsp. Because the field is named by a string,
                    // renaming it in that class would not be caught by the compiler here.
                    val code = MiscUtils.getIntField(responseData, "code")
                    // The null test makes a status that reads as null count as success, and it
                    // smart-casts code to Int for formatLabel and ApiError below. Any nonzero
                    // value, negative or positive, becomes an error: code 0 gives ApiSuccess, and
                    // code 1001 gives ApiError.
                    if (code != null && code != 0) {
                        // The elvis fallback applies only when message reads as null; an empty
                        // string is kept as it is. With code 7 and no message, str becomes
                        // response code is 7.
                        val str = MiscUtils.getStringField(responseData, "message")
                            ?: "response code is " + code
                        // Utils2.formatLabel builds the exception text from the code and the two
                        // label strings around the message. The same str is also stored on its own
                        // in ApiError, so it is available without parsing that text.
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        // Here ApiError carries the server's own code rather than a fixed one, so
                        // the awaiting caller can tell a server failure apart from the two local
                        // codes above.
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        // ApiSuccess wraps the typed body, not the ApiResponse around it, so the
                        // awaiting caller receives the GetOverseaMobileBlackListRsp object itself.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 6 expects GetMiniGameAuthCodeRsp. Like every mini-game and membership kind, it
            // reads retcode and errmsg instead of code and message.
            6 -> {
                val response = result as ApiResponse
                val responseData = response.body
                // Same null-body handling as kind 3. This branch ends the work for this call, so
                // no class or field checks run on a missing body.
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
                    // Worked case: a GetMiniGameAuthCodeRsp with retcode 3 and a null errmsg
                    // resumes with an ApiError whose code is 3 and whose message is response code
                    // is 3. With retcode 0, it resumes with ApiSuccess holding the same object.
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
                        // Success is reached only after three checks pass in order: body present,
                        // class GetMiniGameAuthCodeRsp, and retcode null or zero.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 7 expects GetMiniGameCategoryGamesRsp; its error and success paths match those
            // of kind 6.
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
                    // A body of any other class lands here, even another mini-game response,
                    // because the check names exactly one class.
                    val exception = Exception("code: -2222222, msg: ON_RESPONSE_CASE_ERROR")
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    val code = MiscUtils.getIntField(responseData, "retcode")
                    // code != 0 alone would also be true for null. The explicit null test is what
                    // sends a missing retcode to success instead of to an error with the text
                    // response code is null.
                    if (code != null && code != 0) {
                        val str = MiscUtils.getStringField(responseData, "errmsg")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        // Kind 7 resumes the awaiting coroutine with the category-games response
                        // wrapped in ApiSuccess.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 8 expects GetMiniGameHistoryRsp, read through retcode and errmsg.
            8 -> {
                val response = result as ApiResponse
                val responseData = response.body
                if (responseData == null) {
                    val exception = Exception("code: -1111111, msg: ON_RESPONSE_DATA_NULL")
                    val err = ApiError(exception, -1111111, "ON_RESPONSE_DATA_NULL")
                    // When the continuation is no longer active, this error is dropped; nothing
                    // else in the method reports it.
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
                    // retcode is named by a string literal, so the compiler does not tie this
                    // lookup to GetMiniGameHistoryRsp's fields.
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
                        // Only retcode is consulted before success; the history data inside the
                        // body is passed on without inspection.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 9 expects GetMiniGameHomeRsp; the order of checks and the two local codes match
            // the other retcode kinds.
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
                    // Every kind uses -2222222 for a class mismatch, so this code alone does not
                    // tell which class actually arrived.
                    val err = ApiError(exception, -2222222, "ON_RESPONSE_CASE_ERROR")
                    if (continuation.isActive) {
                        continuation.resume(err)
                    }
                } else {
                    val code = MiscUtils.getIntField(responseData, "retcode")
                    if (code != null && code != 0) {
                        // The fallback applies only when errmsg reads as null. A present but empty
                        // errmsg is used as it is, giving an ApiError with an empty message.
                        val str = MiscUtils.getStringField(responseData, "errmsg")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        // The body is known here to be a GetMiniGameHomeRsp, so a caller that
                        // awaits that type can cast the wrapped value without a further check.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 10 expects GetMiniGamePlayInfoRsp.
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
                    // Worked case: retcode -5 with errmsg busy. -5 is nonzero, so the branch below
                    // builds the exception text from -5, the labels and busy, and resumes with
                    // ApiError(-5, busy).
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
                        // A retcode of 0, or one that reads as null, leads here with the play-info
                        // response as the success value.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 11 expects GetMiniGameTabConfigRsp.
            11 -> {
                val response = result as ApiResponse
                val responseData = response.body
                // A null body ends handling in this branch, so none of the later checks run and no
                // field is read.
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
                    // The status is read only after the class check, so the name lookup never runs
                    // on an unexpected object.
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
            // Kind 12 expects GetMiniGameUniqueIdRsp.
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
                    // As in every retcode kind, the read value decides between the error branch
                    // and the success branch, and only a nonzero value reaches the error branch.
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
                        // The unique-id response is delivered inside ApiSuccess only while the
                        // continuation is still active.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 13 expects GetMiniGameUserProfileRsp, the last of the mini-game kinds; kinds 14
            // and 15 have no branch.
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
                    // The profile response's retcode decides the outcome; with retcode 0, none of
                    // its other fields affect the result.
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
            // Kind 16 expects GetToolListRsp and reads code with msg, a third pairing besides code
            // with message and retcode with errmsg.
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
                    // The status is read from a field named code here, not retcode, so moving this
                    // class to another kind's field names would change what is read.
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        // When msg reads as null, code 42 yields the message response code is 42,
                        // which also goes into the exception text.
                        val str = MiscUtils.getStringField(responseData, "msg")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        // The tool-list response is wrapped unchanged.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 17 expects UpdateToolInfoRsp and reads the same code and msg fields as kind 16.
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
                    // A code that reads as null counts as success here too, so an update reply
                    // without a readable code resumes with ApiSuccess.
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
                        // Unlike the error branches, this resume carries the response object
                        // itself rather than a code or message.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 18 expects GetOverseaMobileBannerListRsp and reads code with message, like kind
            // 3.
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
                    val code = MiscUtils.getIntField(responseData, "code")
                    if (code != null && code != 0) {
                        // The text comes from message for this class, so the fallback wording
                        // appears only when that field reads as null.
                        val str = MiscUtils.getStringField(responseData, "message")
                            ?: "response code is " + code
                        val exception = Exception(Utils2.formatLabel(code, "code: ", ", msg: ", str))
                        val err = ApiError(exception, code, str)
                        if (continuation.isActive) {
                            continuation.resume(err)
                        }
                    } else {
                        // The banner-list response is passed on whole, inside ApiSuccess.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 19 expects CancelMembershipSubscriptionRsp. The membership kinds 19 to 24 all
            // read retcode and errmsg.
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
                    // Worked case: retcode 0 goes to success, while retcode 2 with errmsg set to a
                    // server text resumes with ApiError(2, that text).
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
                        // Only a zero or null retcode makes this a success; the body's other
                        // fields are not inspected before it is handed on.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 20 expects CreateMembershipOrderRsp.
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
                    // The order response's status is read the same way as the other membership
                    // kinds, so order creation and order queries report failures through the same
                    // ApiError shape.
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
                        // The created-order response reaches the caller as the success value only
                        // when retcode is zero or null.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kind 21 expects GetMembershipOrderStatusRsp.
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
                    // A nonzero retcode becomes ApiError even though the body is present and has
                    // the right class.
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
            // Kind 22 expects GetMembershipPurchaseOptionsRsp, the last kind handled inline before
            // the two helper-based kinds.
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
                    // Same retcode and errmsg reading as kinds 19 to 21.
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
                        // The purchase-options response is wrapped in ApiSuccess and handed to the
                        // awaiting coroutine.
                        val success = ApiSuccess(responseData)
                        if (continuation.isActive) {
                            continuation.resume(success)
                        }
                    }
                }
            }
            // Kinds 23 and 24 hand off to helpers that apply the same checks. Their return value is
            // always Unit, so the result matches the final return below.
            23 -> return handleSubscriptionInfoResponse(result)

            // invoke returns the helper's value directly, so nothing after the when runs for this
            // kind.
            24 -> return handleVerifyGoogleSubscriptionResponse(result)

        }
        // Every kind except 23 and 24 ends here. The value returned never depends on the outcome.
        return Unit
    }

    /**
     * Handles kind 23 with the same sequence as the inline kinds, a null body, then the
     * GetSubscriptionInfoRsp class check, then retcode, then success, and resumes the shared
     * continuation field. A null or non-ApiResponse result makes the first cast throw before
     * anything is resumed.
     */
    private fun handleSubscriptionInfoResponse(result: Any?): Any {
        val response = result as ApiResponse
        val responseData = response.body
        // A missing body yields the same -1111111 error as in the inline kinds.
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
            // For this class, retcode and errmsg carry the status and text; with retcode 0 or
            // null, the subscription info is delivered as success.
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
                // The wrapped value is the GetSubscriptionInfoRsp object, not the ApiResponse.
                val success = ApiSuccess(responseData)
                if (continuation.isActive) {
                    continuation.resume(success)
                }
            }
        }
        // Every path that does not throw reaches this line, whichever way the continuation was
        // resumed.
        return Unit
    }

    /**
     * Handles kind 24 for VerifyGoogleSubscriptionRsp, using retcode and errmsg and the same local
     * codes -1111111 and -2222222 for a missing body and a wrong class.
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
            // Worked case: retcode 9 with a null errmsg resumes with ApiError(9, response code is
            // 9). With retcode 0, the verification response is wrapped in ApiSuccess.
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
        // This return does not depend on which branch ran, so invoke's result says nothing about
        // success or failure.
        return Unit
    }

}
