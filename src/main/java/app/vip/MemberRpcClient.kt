package app.vip

import ad.rendering.PermissionResponseListener
import app.account.UserInfo2
import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.monitor5.TaskExecutor
import app.task.ExpTask
import app.util4.ObjectWrapper
import com.obsator.vip.pb.pc_member_svr.nano.GetEntryRecommendReq
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipInfoReq
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * MemberApi's two membership requests over the app's client channel: each is a POST of its
 * pc_member_svr message whose answer comes back as its JSON text (read by the response handler),
 * retried up to 4 times; a transport failure goes to the failure handler with its code and message.
 */
internal class MemberRpcClient {

    /**
     * obsator_get_membership_info: suspends until MembershipFetchHandler or
     * MembershipFetchFailureHandler completes it (MemberApi.completeFetch, at most once); a
     * cancelled call takes no later result.
     */
    suspend fun getMembershipInfo(
        api: MemberApi,
        account: UserInfo2,
        request: GetMembershipInfoReq,
        callback: ((Any?) -> Unit)?,
        token: String,
    ): MembershipResult = suspendCancellableCoroutine { continuation ->
        val completed = AtomicBoolean(false)
        continuation.invokeOnCancellation { completed.set(true) }
        val onResponse = MembershipFetchHandler(api, callback, completed, account, token, continuation)
        val onFailure = MembershipFetchFailureHandler(api, callback, completed, account, token, continuation)
        try {
            send("obsator_get_membership_info", request, onResponse, onFailure)
        } catch (e: Exception) {
            // A request that cannot be built or queued is reported and ends with no membership,
            // so the caller is not left suspended.
            MemberApi.reportFailure("VIPMemberApi.fetch.request", e.javaClass.simpleName, "", e, callback)
            MemberApi.completeFetch(completed, api, account, token, continuation, callback, MembershipResult.MembershipNone)
        }
    }

    /** obsator_get_entry_recommend: the answer goes to [onResponse], a transport failure to [onFailure]. */
    fun getEntryRecommend(
        request: GetEntryRecommendReq,
        onResponse: (ApiResponse) -> Unit,
        onFailure: (Int, String) -> Unit,
    ) {
        send("obsator_get_entry_recommend", request, onResponse, onFailure)
    }

    private fun send(command: String, body: Any, onResponse: (ApiResponse) -> Unit, onFailure: (Int, String) -> Unit) {
        val event = AnalyticsEvent(
            ExpCallbacks.sharedCallback, null, null, LinkedHashMap<String, String>(), command, null, null, "POST",
            body, null, String::class.java, 4, "retcode", null, null, AnalyticsEvent.sequence.incrementAndGet(), true,
        )
        val responseListener = PermissionResponseListener { response -> onResponse(response as ApiResponse) }
        val call = ExpCallbacks(event, null, responseListener, ObjectWrapper(onFailure), null)
        TaskExecutor.execute(ExpTask(call, event))
    }
}
