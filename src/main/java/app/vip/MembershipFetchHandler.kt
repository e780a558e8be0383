/*
 * Turns a membership API response into a MembershipResult and finishes the fetch with it. The
 * channel code is logged first, and a nonzero code is reported. For code 0 the body is parsed as
 * JSON to check that retcode is a number and is_member a boolean. It is then deserialized into
 * GetMembershipInfoRsp and mapped to a VIPEntitlementSummary. An empty body, bad fields, null
 * deserialization, a nonzero retcode or a caught exception each yields MembershipNone after being
 * reported. Whatever result is reached goes to MemberApi.completeFetch with the shared completed
 * flag, holder, key and continuation.
 */
package app.vip

import android.util.Log
import app.account.UserInfo2
import app.analytics.ApiResponse
import app.callback.PayErrorReporter
import app.log.LogUtils
import app.system.JsonUtils
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipInfoRsp
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import zennenix.Diagnostics
import org.json.JSONObject
import app.vip.MembershipResult.MembershipNone

class MembershipFetchHandler(
    private val api: MemberApi,
    private val callback: ((Any?) -> Unit)?,
    private val completed: AtomicBoolean,
    private val resultHolder: UserInfo2,
    private val requestKey: String,
    private val scope: CancellableContinuation<MembershipResult>,
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        val channelMsg = response.message
        val channelCode = response.code
        try {
            // Logging errors are swallowed so that a failing diagnostic log does not interrupt
            // handling of the response.
            Diagnostics.log(
                Log.INFO,
                "pz_VIPDiagnostic",
                "VIPMemberApi.fetch.onResponse channel_code=$channelCode msg=${PayErrorReporter.sanitizeMessage(channelMsg ?: "")}",
            )
        } catch (e: Exception) {
        }

        // A nonzero channel code is reported here and then maps to MembershipNone in the outer
        // else branch; only code 0 goes on to body parsing.
        if (channelCode != 0) {
            MemberApi.reportFailure("VIPMemberApi.fetch.onResponse", channelCode.toString(), channelMsg ?: "", null, callback)
        }

        val membershipResult =
            if (channelCode == 0) {
                // Only a null body counts as empty here; an empty string passes this check, makes
                // JSONObject throw, and lands in the catch below.
                val body = response.body as String?
                if (body == null) {
                    MemberApi.reportParseFailure("empty_response", "Empty membership response", callback)
                    MembershipNone
                } else {
                    try {
                        val canonicalJson = JSONObject(body)
                        LogUtils.reportDiagnostic {
                            "body_json=$canonicalJson"
                        }

                        // opt returns the raw value or null, so the type checks below reject both
                        // missing fields and wrong types, for example retcode sent as the string
                        // "0".
                        val retcodeRaw = canonicalJson.opt("retcode")
                        val isMemberRaw = canonicalJson.opt("is_member")

                        // Both fields must be present with the expected types before deserializing
                        if (retcodeRaw !is Number || isMemberRaw !is Boolean) {
                            // A nonzero numeric retcode becomes the error code, so retcode 5 with
                            // is_member missing reports "5"; a zero, missing or non-numeric
                            // retcode reports invalid_response_fields.
                            val errorCode = (retcodeRaw as? Number)?.toLong()?.takeIf { it != 0L }?.toString() ?: "invalid_response_fields"
                            MemberApi.reportParseFailure(
                                errorCode,
                                "Invalid retcode or is_member field; retcode=${(retcodeRaw as? Number)?.toLong()} msg=${canonicalJson.optString("errmsg")}",
                                callback,
                            )
                            MembershipNone
                        } else {
                            // The body is deserialized a second time into the response class; the
                            // JSON pass above only validates the two fields and logs the body.
                            val rsp = JsonUtils.fromJson(body, GetMembershipInfoRsp::class.java) as GetMembershipInfoRsp?
                            if (rsp == null) {
                                MemberApi.reportParseFailure("deserialization_failed", "Membership response deserialization returned null", callback)
                                MembershipNone
                            } else {
                                // A body with valid field types can still carry a nonzero retcode,
                                // whose value becomes the reported error code.
                                if (rsp.retcode != 0) {
                                    MemberApi.reportParseFailure(rsp.retcode.toString(), rsp.errmsg ?: "", callback)
                                    MembershipNone
                                } else {
                                    // Second timestamps are converted to epoch millis through
                                    // secondsToMillis. Blank product names become null, and so do
                                    // negative remaining and accelerate durations, so the summary
                                    // never holds a negative count.
                                    val expireTime = MemberApi.secondsToMillis(rsp.expireTime)
                                    val productName = rsp.productName?.takeIf { !it.isBlank() }
                                    val remainSeconds = rsp.remainSeconds.takeIf { it >= 0L }
                                    val gameAccelerateDuration = rsp.gameAccelerateDuration.takeIf { it >= 0L }
                                    val duration = MemberApi.entrySpecOf(rsp.durationType, rsp.durationValue)
                                    val latestDuration = MemberApi.entrySpecOf(rsp.latestDurationType, rsp.latestDurationValue)
                                    val trialGrantedAt = MemberApi.secondsToMillis(rsp.trialGrantedAt)
                                    val trialExpiresAt = MemberApi.secondsToMillis(rsp.trialExpiresAt)
                                    // The auto-renew summary is built only when the response
                                    // carries auto-renew info; missing strings default to empty,
                                    // while a blank product name becomes null.
                                    val autoRenew = rsp.autoRenew?.let { info ->
                                        VipAutoRenewSummary(
                                            info.subscriptionId ?: "",
                                            info.productName?.takeIf { !it.isBlank() },
                                            MemberApi.entrySpecOf(info.durationType, info.durationValue),
                                            info.renewAmount ?: "",
                                            info.currencyCode ?: "",
                                            info.currencySymbol ?: "",
                                            MemberApi.secondsToMillis(info.nextBillTime),
                                            info.channelName ?: "",
                                            info.canceled,
                                            MemberApi.secondsToMillis(info.cancelTime),
                                        )
                                    }
                                    val entitlement = VIPEntitlementSummary(
                                        expiresAtEpochMillis = expireTime,
                                        planName = productName,
                                        memberSource = rsp.memberSource,
                                        remainingSeconds = remainSeconds,
                                        accelerateRemainingSeconds = gameAccelerateDuration,
                                        duration = duration,
                                        latestPurchasedDuration = latestDuration,
                                        purchaseMode = rsp.purchaseMode,
                                        trialGrantedAtEpochMillis = trialGrantedAt,
                                        trialExpiresAtEpochMillis = trialExpiresAt,
                                        autoRenew = autoRenew,
                                    )
                                    LogUtils.reportDiagnostic {
                                        "deserialized_parsed=$rsp"
                                    }
                                    // The same entitlement is wrapped as active or inactive
                                    // according to is_member, so a non-member result still keeps
                                    // its expiry, trial and renewal details.
                                    if (rsp.isMember) ActiveResult(entitlement) else InactiveResult(entitlement)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A caught exception, including malformed JSON, is reported with its
                        // simple class name as the code and an empty message, and yields
                        // MembershipNone.
                        MemberApi.reportFailure("VIPMemberApi.parse", e.javaClass.simpleName, "", e, callback)
                        MembershipNone
                    }
                }
            } else {
                MembershipNone
            }

        // Every branch of the result above ends at this one call, so success and the handled
        // failures share the same completion path.
        MemberApi.completeFetch(completed, api, resultHolder, requestKey, scope, callback, membershipResult)
    }
}
