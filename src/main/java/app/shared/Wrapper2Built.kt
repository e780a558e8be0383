@file:Suppress("UNCHECKED_CAST")

package app.shared

import app.billing3.ChannelAdRes
import app.billing3.ChannelAdUtils
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.PayFailureDiagnostic
import com.android.billingclient.api.BillingClient
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.obsator.googlepay.base.PurchaseConfirmException
import com.obsator.googlepay.base.ASDKException
import payment.PurchaseCallback

/**
 * Multi-role delegate: [target] holds the object each role works on, chosen by the constructor used.
 * The role built here is the purchase-confirmation observer (GooglePayManager): it marks where a
 * confirmation failed, then hands the result on to the [PurchaseCallback] in target.
 */
class Wrapper2 : PurchaseCallback {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /** For a caller that hears one result: null when confirmed, else the failure (PurchaseRecoveryManager). */
    constructor(onResult: (Throwable?) -> Unit) : this(object : PurchaseCallback {
        override fun onFailed(e: Throwable) = onResult(e)

        override fun onSucceed(orderId: String) = onResult(null)
    } as Any?)

    /** The confirmation could not start: no billing connection or no client (PurchaseResumeCoroutine). */
    fun handle(state: ChannelAdUtils) {
        onFailed(
            PaymentChannelInternalError(
                GooglePayManager.channelErrorCode,
                IllegalStateException(if (state.connected) "billing client missing" else "billing service not connected"),
            ),
        )
    }

    /** The billing answer to the acknowledge/consume call: OK confirms the order, anything else fails it. */
    fun onAcknowledgePurchaseResponse(response: ChannelAdRes) {
        if (response.responseCode == BillingClient.BillingResponseCode.OK) {
            onSucceed(response.orderId.orEmpty())
            return
        }
        val message = "confirm failed: code=${response.responseCode}, msg=${response.debugMessage}" +
            (response.errorMessage?.let { ", error=$it" } ?: "")
        onFailed(
            GooglePayChannel2.toPayException(response.responseCode, "")
                ?: PurchaseConfirmException(message, null),
        )
    }

    override fun onFailed(e: Throwable) {
        val sdkException = if (e is ASDKException) e else null
        if (sdkException != null && sdkException.diagnostic == null) {
            val message = e.cause?.message ?: e.message ?: ""
            sdkException.diagnostic = PayFailureDiagnostic(
                "confirm", "GooglePayManager.confirmPurchase", "confirmation_precondition_failed",
                message
            )
        }
        (target as PurchaseCallback).onFailed(e)
    }

    override fun onSucceed(orderId: String) {
        (target as PurchaseCallback).onSucceed(orderId)
    }
}
