/*
 * Handles a failed recommendation request by logging the code and the sanitized message, then
 * resuming the pending fetch with NoRecommendation through MemberApi.resumeOnce.
 */
package app.vip

import app.account.UserInfo2
import app.callback.PayErrorReporter
import app.reward.Utils2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

// 推荐位请求失败时记录错误，并以"无推荐"结果恢复协程
internal class RecommendationFailureCallback(
    private val account: UserInfo2?,
    private val continuation: CancellableContinuation<AdSessionObserver>,
    private val tag: String,
    private val done: AtomicBoolean,
    private val api: MemberApi
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        VipReportHelper.logError(
            null,
            "VIPMemberApi.fetchRecommendation.onFailure",
            Utils2.formatLabel(code, "code=", " msg=", PayErrorReporter.sanitizeMessage(message))
        )
        // tag holds the login token passed in by fetchRecommendation; resumeOnce does nothing if
        // the response callback resumed first.
        MemberApi.resumeOnce(done, continuation, api, account, tag, NoRecommendation)
    }
}
