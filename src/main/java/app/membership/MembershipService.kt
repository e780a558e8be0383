/*
 * Wraps six membership server commands as suspend functions. Each one first builds a common header
 * from the current user's id and auth token, or returns an ApiError with code 6 when there is no
 * logged-in user. It then fills a typed request body and suspends until a background task resumes
 * the continuation. The request is an AnalyticsEvent naming the command and response class,
 * bundled with a per-call TimeGate and response and error listeners into ExpCallbacks, and run
 * through TaskExecutor. The result is whatever the listeners resume with, so callers receive Any?.
 */
package app.membership

import ad.rendering.PermissionResponseListener
import app.booster2.ErrorCallback
import app.dispatch3.ResponseCallback
import app.init.AppBootstrap
import com.google.android.gms.internal.measurement.g4_2
import com.obsator.vip.pb.pc_member_svr.nano.CancelMembershipSubscriptionReq
import com.obsator.vip.pb.pc_member_svr.nano.CancelMembershipSubscriptionRsp
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderReq
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusReq
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsReq
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoReq
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionReq
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionRsp
import app.monitor5.TaskExecutor
import gate.TimeGate
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util4.ObjectWrapper
import app.result.ApiError
import app.registry.TabRegistry
import app.task.ExpTask
import app.analytics.ExpCallbacks
import app.analytics.AnalyticsEvent
import java.util.UUID

class MembershipService : RemoteCallService {

    /**
     * Asks for the status of one order; a null orderId is put into the body unchanged.
     */
    override suspend fun queryItems(orderId: String?): Any? {
        // A null sync repository, state or auth info, or a blank token, all end in the same login
        // error before any request is built; every method below starts with this same check.
        val req = TabRegistry.syncRepository?.currentState?.let { user ->
            user.authInfo?.token?.takeUnless { it.isBlank() }?.let { token ->
                g4_2.h(AppBootstrap.config, user.userId, token)
            }
        } ?: return ApiError(Exception("vip member requires login"), 6, null)

        val reqBody = GetMembershipOrderStatusReq().apply {
            common = req
            this.orderId = orderId
        }
        // Nothing in this block resumes the continuation itself; only the ResponseCallback or
        // ErrorCallback handed to the listeners do, so the coroutine stays suspended until one of
        // them fires or the caller cancels.
        return suspendCancellableCoroutine { cont ->
            val map = LinkedHashMap<String, String>()
            // Each call gets a new TimeGate keyed by the IndexedUnitAction that matches its
            // command.
            val holder = TimeGate(IndexedUnitAction.GET_ORDER_STATUS)
            // Every method passes a different number to ResponseCallback and to ErrorCallback,
            // each together with the same continuation.
            val responseListener = PermissionResponseListener(ResponseCallback(21, cont))
            val errorListener = ObjectWrapper(ErrorCallback(17, cont))
            // Only the command string, the request body and the response class change between
            // methods; the empty header map, the "retcode" field name and the other arguments are
            // the same. Each request takes a fresh number from the shared atomic sequence counter,
            // so concurrent calls get distinct numbers.
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, map, "obsator_get_membership_order_status", null, null, null,
                reqBody, null, GetMembershipOrderStatusRsp::class.java, 0, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            val call = ExpCallbacks(request, holder, responseListener, errorListener, null)
            // The task is handed to TaskExecutor and the block returns at once, leaving the
            // coroutine suspended.
            TaskExecutor.execute(ExpTask(call, request))
        }
    }

    /**
     * Sends a Google purchase's data and signature for verification against an order.
     */
    override suspend fun sendReport(orderId: String?, purchaseData: String?, purchaseSign: String?): Any? {
        val req = TabRegistry.syncRepository?.currentState?.let { user ->
            user.authInfo?.token?.takeUnless { it.isBlank() }?.let { token ->
                g4_2.h(AppBootstrap.config, user.userId, token)
            }
        } ?: return ApiError(Exception("vip member requires login"), 6, null)

        val reqBody = VerifyGoogleSubscriptionReq().apply {
            common = req
            // A null orderId becomes an empty string, while null purchase data or signature are
            // set as null.
            this.orderId = orderId ?: ""
            this.purchaseData = purchaseData
            this.purchaseSign = purchaseSign
        }
        return suspendCancellableCoroutine { cont ->
            val map = LinkedHashMap<String, String>()
            val holder = TimeGate(IndexedUnitAction.VERIFY_GOOGLE_SUBSCRIPTION)
            val responseListener = PermissionResponseListener(ResponseCallback(24, cont))
            val errorListener = ObjectWrapper(ErrorCallback(20, cont))
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, map, "obsator_verify_google_subscription", null, null, null,
                reqBody, null, VerifyGoogleSubscriptionRsp::class.java, 0, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            val call = ExpCallbacks(request, holder, responseListener, errorListener, null)
            TaskExecutor.execute(ExpTask(call, request))
        }
    }

    /**
     * Cancels a subscription. A blank id is rejected before the login check, so it gives the
     * "subscription id is empty" error even for a logged-out user. For example, "  " is rejected,
     * but " a " passes and is sent with its spaces.
     */
    override suspend fun queryDetails(subscriptionId: String): Any? {
        if (subscriptionId.isBlank()) {
            return ApiError(Exception("subscription id is empty"), 6, null)
        }
        val req = TabRegistry.syncRepository?.currentState?.let { user ->
            user.authInfo?.token?.takeUnless { it.isBlank() }?.let { token ->
                g4_2.h(AppBootstrap.config, user.userId, token)
            }
        } ?: return ApiError(Exception("vip member requires login"), 6, null)
        // A random UUID with its hyphens removed, 32 hex characters, serves as the idempotency
        // key. Because it is new on each call, calling this method again sends a different key, so
        // the server cannot treat the two calls as one.
        val key = UUID.randomUUID().toString().replace("-", "")
        val reqBody = CancelMembershipSubscriptionReq().apply {
            common = req
            this.subscriptionId = subscriptionId
            idempotencyKey = key
        }
        return suspendCancellableCoroutine { cont ->
            val map = LinkedHashMap<String, String>()
            val holder = TimeGate(IndexedUnitAction.CANCEL_SUBSCRIPTION)
            val responseListener = PermissionResponseListener(ResponseCallback(19, cont))
            val errorListener = ObjectWrapper(ErrorCallback(15, cont))
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, map, "obsator_cancel_membership_subscription", null, null, null,
                reqBody, null, CancelMembershipSubscriptionRsp::class.java, 0, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            val call = ExpCallbacks(request, holder, responseListener, errorListener, null)
            TaskExecutor.execute(ExpTask(call, request))
        }
    }

    /**
     * Asks for subscription details by purchase token and package name.
     */
    override suspend fun fetchConfig(purchaseToken: String?, packageName: String?): Any? {
        val req = TabRegistry.syncRepository?.currentState?.let { user ->
            user.authInfo?.token?.takeUnless { it.isBlank() }?.let { token ->
                g4_2.h(AppBootstrap.config, user.userId, token)
            }
        } ?: return ApiError(Exception("vip member requires login"), 6, null)
        val reqBody = GetSubscriptionInfoReq().apply {
            common = req
            // Only non-null arguments are copied, so a null leaves that field at the request's
            // default.
            purchaseToken?.let { this.purchaseToken = it }
            packageName?.let { this.packageName = it }
        }
        return suspendCancellableCoroutine { cont ->
            val map = LinkedHashMap<String, String>()
            val holder = TimeGate(IndexedUnitAction.GET_SUBSCRIPTION_INFO)
            val responseListener = PermissionResponseListener(ResponseCallback(23, cont))
            val errorListener = ObjectWrapper(ErrorCallback(19, cont))
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, map, "obsator_get_subscription_info", null, null, null,
                reqBody, null, GetSubscriptionInfoRsp::class.java, 0, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            val call = ExpCallbacks(request, holder, responseListener, errorListener, null)
            TaskExecutor.execute(ExpTask(call, request))
        }
    }

    /**
     * Creates an order for quoteId with a fresh idempotency key, built as in queryDetails, and a
     * fixed deep-link return URL.
     */
    override suspend fun fetchStatus(quoteId: String?): Any? {
        val req = TabRegistry.syncRepository?.currentState?.let { user ->
            user.authInfo?.token?.takeUnless { it.isBlank() }?.let { token ->
                g4_2.h(AppBootstrap.config, user.userId, token)
            }
        } ?: return ApiError(Exception("vip member requires login"), 6, null)
        val key = UUID.randomUUID().toString().replace("-", "")
        val reqBody = CreateMembershipOrderReq().apply {
            common = req
            this.quoteId = quoteId
            idempotencyKey = key
            returnUrl = "example://vipRecharge?source=LINK_URL"
        }
        return suspendCancellableCoroutine { cont ->
            val map = LinkedHashMap<String, String>()
            val holder = TimeGate(IndexedUnitAction.CREATE_ORDER)
            val responseListener = PermissionResponseListener(ResponseCallback(20, cont))
            val errorListener = ObjectWrapper(ErrorCallback(16, cont))
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, map, "obsator_get_create_membership_order", null, null, null,
                reqBody, null, CreateMembershipOrderRsp::class.java, 0, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            val call = ExpCallbacks(request, holder, responseListener, errorListener, null)
            TaskExecutor.execute(ExpTask(call, request))
        }
    }

    /**
     * Asks for the purchase options available to this app, with no arguments beyond the login
     * header.
     */
    override suspend fun fetchAll(): Any? {
        val req = TabRegistry.syncRepository?.currentState?.let { user ->
            user.authInfo?.token?.takeUnless { it.isBlank() }?.let { token ->
                g4_2.h(AppBootstrap.config, user.userId, token)
            }
        } ?: return ApiError(Exception("vip member requires login"), 6, null)
        val reqBody = GetMembershipPurchaseOptionsReq().apply {
            common = req
            // The billing package name is the running app's own package, taken from the bootstrap
            // context at the time of the call.
            billingPackageName = AppBootstrap.getContext().packageName
        }
        return suspendCancellableCoroutine { cont ->
            val map = LinkedHashMap<String, String>()
            val holder = TimeGate(IndexedUnitAction.GET_PURCHASE_OPTIONS)
            val responseListener = PermissionResponseListener(ResponseCallback(22, cont))
            val errorListener = ObjectWrapper(ErrorCallback(18, cont))
            val request = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, map, "obsator_get_membership_purchase_options", null, null, null,
                reqBody, null, GetMembershipPurchaseOptionsRsp::class.java, 0, "retcode", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            val call = ExpCallbacks(request, holder, responseListener, errorListener, null)
            TaskExecutor.execute(ExpTask(call, request))
        }
    }

}
