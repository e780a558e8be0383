@file:Suppress("UNCHECKED_CAST")

package app.shared

import app.callback.PayFailureDiagnostic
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
