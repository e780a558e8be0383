/*
 * Fetches membership info and the entry recommendation for the signed-in account, each bounded by
 * a 10-second timeout. Both fetches first check that the account provider's current state matches
 * the requested user and carries a usable token. They then build a request whose common field
 * comes from g4_2.h. Replies come back through callbacks. Those callbacks resume the suspended
 * coroutine at most once, guarded by an AtomicBoolean, and the result is kept only if
 * isCurrentSession still sees the same account object and token. For membership, failures are
 * logged and also passed to the optional callback through reportFailure.
 */
package app.vip

import android.util.Log
import app.access.AccessConfigProvider
import app.account.GameSyncRepository
import app.account.UserInfo2
import zennenix.Diagnostics
import app.log.VerificationLogger
import app.vip.callback.VipRechargeCallbackAdapter
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.g4_2
import com.obsator.vip.pb.pc_member_svr.nano.GetEntryRecommendReq
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipInfoReq
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import app.vip.MembershipResult.MembershipNone

/**
 * 会员信息与推荐位请求。
 */
class MemberApi(
    private val accountProvider: GameSyncRepository,
    private val commonParamsProvider: AccessConfigProvider
) {
    /**
     * Internal, so other code in this package can log under the same tag; parseThresholdSeconds
     * uses it here.
     */
    internal val logger = VerificationLogger("VIPMemberApi")
    private val rpcClient = MemberRpcClient()

    /**
     * 拉取当前账号的会员信息；账号不匹配、缺少登录 token 或超时（10s）时返回 [MembershipNone]。
     */
    suspend fun fetchMembership(userId: Long, callback: ((Any?) -> Unit)?): MembershipResult {
        val account = accountProvider.currentState
        // A null state or a different user id skips the request, and the failure reaches the
        // callback before the early return.
        if (account == null || account.userId != userId) {
            // Diagnostics logging is wrapped so that an exception thrown by it never stops the
            // fetch.
            try {
                Diagnostics.log(Log.INFO, "pz_VIPDiagnostic", "VIPMemberApi.fetch skipped=account_mismatch_or_missing")
            } catch (e: Exception) {
            }
            reportFailure(
                "VIPMemberApi.fetch",
                "account_mismatch_or_missing",
                "Membership request skipped: account mismatch or missing",
                null,
                callback
            )
            return MembershipNone
        }
        // A null token and a blank token both take the fallback branch; the return inside run is
        // non-local and leaves fetchMembership itself.
        val token = account.authInfo?.token?.takeIf { it.isNotBlank() }
            ?: run {
                try {
                    Diagnostics.log(Log.INFO, "pz_VIPDiagnostic", "VIPMemberApi.fetch skipped=empty_token")
                } catch (e: Exception) {
                }
                reportFailure(
                    "VIPMemberApi.fetch",
                    "empty_token",
                    "Membership request skipped: missing login token",
                    null,
                    callback
                )
                return MembershipNone
            }

        try {
            Diagnostics.log(
                Log.INFO,
                "pz_VIPDiagnostic",
                "VIPMemberApi.fetch request_start command=vendor_get_membership_info"
            )
        } catch (e: Exception) {
        }
        val request = GetMembershipInfoReq()
        request.common = g4_2.h(commonParamsProvider, userId, token)

        // After 10 000 ms, withTimeoutOrNull cancels the RPC and yields null, and the elvis maps
        // that to MembershipNone. The account and token passed along let the reply be checked
        // against the login that was current when the request was sent.
        return withTimeoutOrNull(10_000L) {
            rpcClient.getMembershipInfo(this@MemberApi, account, request, callback, token)
        }
            ?: MembershipNone
    }

    /**
     * 拉取当前账号的推荐位；账号不匹配、缺少登录 token / 设备标识或超时（10s）时返回 [NoRecommendation]。
     */
    suspend fun fetchRecommendation(userId: Long): AdSessionObserver {
        val currentState = accountProvider.currentState
        // A null state counts as user id 0, so with no account only a request for user 0 gets past
        // this check.
        if ((currentState?.userId ?: 0L) != userId) {
            VipReportHelper.logError(null, "VIPMemberApi.fetchRecommendation", "account mismatch")
            return NoRecommendation
        }
        val token = currentState?.authInfo?.token ?: ""
        // With a null state this check is skipped and the token stays empty, so the request below
        // is built with an empty token.
        if (currentState != null && token.isBlank()) {
            VipReportHelper.logError(null, "VIPMemberApi.fetchRecommendation", "missing login token")
            return NoRecommendation
        }

        val request = GetEntryRecommendReq()
        request.common = g4_2.h(commonParamsProvider, userId, token)
        // Requests without alsara are never sent.
        if (request.common.alsara.isBlank()) {
            VipReportHelper.logError(null, "VIPMemberApi.fetchRecommendation", "missing device identifier")
            return NoRecommendation
        }

        // On timeout the continuation is cancelled. The shared done flag lets only the first of
        // the two callbacks resume it.
        return withTimeoutOrNull(10_000L) {
            suspendCancellableCoroutine<AdSessionObserver> { continuation ->
                val done = AtomicBoolean(false)
                // The failure callback receives the login token as its third argument so that it
                // can run the same session check.
                rpcClient.getEntryRecommend(
                    request,
                    RecommendationCallback(done, continuation, this@MemberApi, currentState, token),
                    RecommendationFailureCallback(currentState, continuation, token, done, this@MemberApi)
                )
            }
        }
            ?: NoRecommendation
    }

    /**
     * 解析 low_quota_threshold_sec；缺失、无法解析或非正数时返回 null。
     */
    fun parseThresholdSeconds(json: JSONObject): Long? {
        // JSONObject.isNull is true both for an absent key and for an explicit JSON null.
        val missing = json.isNull("low_quota_threshold_sec")
        if (missing) {
            logger.logRaw(
                Log.INFO,
                "parseThresholdSeconds state=missing（后台未下发）"
            )
            return null
        }
        val raw = json.opt("low_quota_threshold_sec")
        // Numbers are truncated, so 2.9 becomes 2. Strings are trimmed first, so " 30 " becomes
        // 30, while "30s" yields null.
        val value: Long? = when (raw) {
            is Number -> raw.toLong()
            is String -> raw.trim().toLongOrNull()
            else -> null
        }
        if (value == null) {
            VipReportHelper.logFormatted(
                "VIPMemberApi.parseThresholdSeconds",
                "state=unparseable type={} raw={}",
                raw?.javaClass?.simpleName ?: "null",
                raw.toString().take(32)
            )
            return null
        }
        // Zero and negatives such as -5 end like a missing value, only with a different log line.
        if (value <= 0L) {
            logger.logRaw(
                Log.INFO,
                "parseThresholdSeconds state=non_positive value=$value（按未下发处理）"
            )
            return null
        }
        return value
    }

    companion object {
        // 当前账号对象与登录 token 均未变化时才视为同一会话
        fun isCurrentSession(api: MemberApi, account: UserInfo2?, token: String): Boolean {
            val current = api.accountProvider.currentState
            // The account is compared by reference, so an equal but newly created account object
            // counts as a different session. A null current token matches only an empty token.
            if (current === account) {
                val currentToken = current?.authInfo?.token
                if ((currentToken ?: "") == token) {
                    return true
                }
            }
            return false
        }

        fun entrySpecOf(kind: Int, value: Int): ProductDuration? {
            // Only kinds 1 through 5 with a positive value produce a spec: (2, 30) gives
            // ProductDuration(2, 30), while (6, 30) or (2, 0) give null.
            if (1 <= kind && kind < 6 && value > 0) {
                return ProductDuration(kind, value)
            }
            return null
        }

        // 秒转毫秒；非正数或乘以 1000 会溢出时返回 null
        fun secondsToMillis(seconds: Long): Long? {
            // The upper bound is Long.MAX_VALUE / 1000 = 9223372036854775. For example, 90 gives
            // 90000, while 0 or -1 give null.
            val value = seconds.takeIf { it > 0L && it <= Long.MAX_VALUE / 1000L }
            return value?.let { it * 1000L }
        }

        /**
         * The first of the response and failure callbacks resumes the recommendation request; a
         * reply for a login that changed meanwhile resumes with NoRecommendation.
         */
        fun resumeOnce(
            done: AtomicBoolean,
            continuation: CancellableContinuation<AdSessionObserver>,
            api: MemberApi,
            account: UserInfo2?,
            token: String,
            result: AdSessionObserver,
        ) {
            if (!done.compareAndSet(false, true)) return
            continuation.resume(if (isCurrentSession(api, account, token)) result else NoRecommendation)
        }

        /**
         * The first of the response, failure and cancellation paths resumes the membership request.
         * A reply for a login whose account object or token changed meanwhile is reported as
         * credential_changed and resumes with MembershipNone, never with the stale result.
         */
        fun completeFetch(
            completed: AtomicBoolean,
            api: MemberApi,
            account: UserInfo2,
            token: String,
            continuation: CancellableContinuation<MembershipResult>,
            callback: ((Any?) -> Unit)?,
            membership: MembershipResult,
        ) {
            if (!completed.compareAndSet(false, true)) return
            // The session is checked when the reply arrives, so a logout or token refresh after
            // the request was sent discards the result.
            val current = isCurrentSession(api, account, token)
            if (!current) {
                reportFailure(
                    "VIPMemberApi.fetch.complete", "credential_changed",
                    "Membership response belongs to an outdated login", null, callback
                )
            }
            continuation.resume(if (current) membership else MembershipNone)
        }

        fun reportParseFailure(code: String, message: String, callback: ((Any?) -> Unit)?) {
            reportFailure("VIPMemberApi.parse", code, message, null, callback)
        }

        fun reportFailure(
            tag: String,
            code: String,
            message: String,
            error: Throwable?,
            callback: ((Any?) -> Unit)?
        ) {
            // An exception thrown by the caller's callback is swallowed so that the logging below
            // still runs.
            if (callback != null) {
                try {
                    callback(e5_2.s(code, tag, message, error))
                } catch (e: Exception) {
                }
            }
            // A blank message falls back to the error's message, or to an empty string: message "
            // " with an error whose message is "timeout" logs timeout.
            val reason = if (message.isBlank()) error?.message ?: "" else message
            VipReportHelper.logFormatted(tag, "failed: code={}, msg={}", code, reason, error)
        }
    }
}
