package app.billing3

import app.callback.PayPurchase
import app.shared.Wrapper2
import com.android.billingclient.api.BillingResult

/**
 * GooglePayManager.confirmPurchase's work in the channel's scope: acknowledge (subscription) or
 * consume (one-time product) the purchase, and tell [handler] on the main thread
 * (PurchaseResumeCoroutine).
 */
internal suspend fun GooglePayChannel2.ConfirmPurchaseCoroutine(factory: PayPurchase, handler: Wrapper2) {
    PurchaseResumeCoroutine(this, factory, handler).run()
}

/** How a confirmation ended before any billing call: [connected] false means no billing connection. */
class ChannelAdUtils(
    val result: BillingResult? = null,
    val connected: Boolean,
    val message: String? = null,
)

/** The billing answer to one confirmation: response code and message, the order, the last error message. */
class ChannelAdRes(
    val responseCode: Int,
    val debugMessage: String?,
    val orderId: String?,
    val products: List<String>,
    val errorMessage: String?,
)
