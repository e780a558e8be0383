/*
 * Handles a failed membership fetch given a numeric code and message: the failure is reported
 * through MemberApi with the code as a string, then the fetch is completed with MembershipNone
 * using the shared completed flag, result holder, request key and continuation.
 */
package app.vip

import app.account.UserInfo2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import app.vip.MembershipResult.MembershipNone

class MembershipFetchFailureHandler(
    private val api: MemberApi,
    private val callback: ((Any?) -> Unit)?,
    private val completed: AtomicBoolean,
    private val resultHolder: UserInfo2,
    private val requestKey: String,
    private val scope: CancellableContinuation<MembershipResult>,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        MemberApi.reportFailure("VIPMemberApi.fetch.onFailure", code.toString(), message, null, callback)
        MemberApi.completeFetch(completed, api, resultHolder, requestKey, scope, callback, MembershipNone)
    }
}
