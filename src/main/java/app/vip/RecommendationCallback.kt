/*
 * Handles the response of the recommendation request and turns it into a result for a suspended
 * coroutine. A zero channel code with a JSON body whose retcode is 0 and whose jump_entry is 1 or
 * 2 produces Available with the parsed threshold. Non-zero channel codes, missing bodies, failed
 * checks and JSON errors leave NoRecommendation. The result is passed with the shared handled flag
 * to MemberApi.resumeOnce at the end of invoke.
 */
package app.vip

import android.util.Log
import app.account.UserInfo2
import app.analytics.ApiResponse
import app.callback.PayErrorReporter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import zennenix.Diagnostics
import org.json.JSONObject

internal class RecommendationCallback(
    private val handled: AtomicBoolean,
    private val scope: CancellableContinuation<AdSessionObserver>,
    private val api: MemberApi,
    private val resultSink: UserInfo2?,
    private val tag: String,
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        val channelCode = response.code
        try {
            // Logging failures are swallowed so the continuation is still resumed below.
            diagnostic("VIPMemberApi.fetchRecommendation.onResponse channel_code=$channelCode " +
                "msg=${PayErrorReporter.sanitizeMessage(response.message.orEmpty())}")
        } catch (ignored: Exception) {}
        // Stays NoRecommendation unless a supported target is parsed.
        var result: AdSessionObserver = NoRecommendation
        if (channelCode == 0) {
            val raw = response.body as String?
            if (raw == null) {
                VipReportHelper.logError(null, "VIPMemberApi.parseRecommendation", "empty response")
            } else {
                try {
                    val body = JSONObject(raw)
                    // A missing or non-zero retcode is logged with the server message and leaves
                    // NoRecommendation.
                    if (body.opt("retcode") != 0) {
                        VipReportHelper.logError(
                            null,
                            "VIPMemberApi.parseRecommendation",
                            "retcode=${body.opt("retcode").let { (it as? Number)?.toLong() }} msg=${
                                PayErrorReporter.sanitizeMessage(body.optString("errmsg"))}",
                        )
                    } else {
                        // Only the integers 1 and 2 select a target; other values or types are
                        // logged with their runtime class name and give null.
                        val target = when (body.opt("jump_entry")) {
                            1 -> RecommendationTarget.REWARDED_AD
                            2 -> RecommendationTarget.SUBSCRIPTION
                            else -> {
                                VipReportHelper.logError(
                                    null,
                                    "VIPMemberApi.parseRecommendation",
                                    "unsupported jump_entry=${body.opt("jump_entry").let { (it as? Number)?.toLong() }} fieldType=${body.opt("jump_entry")?.javaClass?.simpleName}",
                                )
                                null
                            }
                        }
                        if (target != null) {
                            // A null threshold still yields Available; it is logged as "none" with
                            // state "fallback".
                            val seconds = api.parseThresholdSeconds(body)
                            api.logger.log(
                                Log.INFO,
                                "parseRecommendation target=$target threshold_sec=${seconds ?: "none"} threshold_state=${
                                    if (seconds != null) "parsed" else "fallback"}",
                            )
                            result = Available(target = target, thresholdSeconds = seconds)
                        }
                    }
                } catch (error: Exception) {
                    // Malformed JSON lands here and leaves NoRecommendation.
                    VipReportHelper.logError(error, "VIPMemberApi.parseRecommendation", "invalid recommendation response")
                }
            }
        }
        // Runs once per invoke with whatever result was reached.
        MemberApi.resumeOnce(handled, scope, api, resultSink, tag, result)
    }

    private fun diagnostic(message: String) = Diagnostics.log(Log.INFO, "pz_VIPDiagnostic", message)
}
