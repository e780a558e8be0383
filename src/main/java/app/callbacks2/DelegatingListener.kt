/*
 * Handles the Play Billing purchase-update callback for a GooglePayChannel2 held as delegate. It
 * first reports a billing_callback stage with the response code and purchase count, and logs the
 * result. It then picks exactly one outcome from the response code: hand the purchases to the
 * channel, start an in-app purchase query to recover an owned product, or call channel.onPayFailed
 * with an exception that matches the code. Each branch returns right after its handler runs. The
 * kind field is never read here.
 */
package app.callbacks2

import androidx.core.widget.k
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.seldenia.booster.utils.PurchaseRecoveryTask
import com.obsator.googlepay.base.ASDKException
import com.obsator.googlepay.base.BillingUnavailableException
import com.obsator.googlepay.base.PayFailedException
import com.obsator.googlepay.base.PaymentCanceledException
import com.obsator.googlepay.base.ProductNotFoundException
import kotlin.Pair
import collections.MapUtils
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.Payment2
import app.callback.PayErrorReporter
import app.log.VerificationLogger

class DelegatingListener(
    @JvmField val delegate: Any,
    val kind: Int,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // The unchecked cast throws ClassCastException if delegate is any other type, and every
        // later step depends on channel.
        val channel = delegate as GooglePayChannel2
        val orderId = channel.orderId
        val responseCodeText = result.getResponseCode().toString()
        val codePair = Pair("billing_response_code", responseCodeText)
        // A null list counts as zero purchases, so a callback that carries no list reports "0".
        val purchaseCountText = (purchases?.size ?: 0).toString()
        GooglePayManager.reportPaymentStage(orderId, "billing_callback", MapUtils.mapOf(codePair, Pair("purchase_count", purchaseCountText)))
        val logger: VerificationLogger = channel.log
        val loggedOrderId = channel.orderId
        val loggedCode = result.getResponseCode()
        val debugMessage = result.getDebugMessage()
        // Only this log line passes the debug message through PayErrorReporter.sanitizeMessage;
        // the k.J calls below pass the message as it is, or inside failMessage.
        logger.logFormattedArgs(
            3,
            "purchasesUpdatedListener result: orderId={}, code={}, msg={}",
            loggedOrderId,
            loggedCode,
            PayErrorReporter.sanitizeMessage(debugMessage)
        )
        // The nested ifs form a chain in which each non-zero code is handled and returns, so
        // execution reaches the purchases check only when the code is 0.
        val responseCode = result.getResponseCode()
        // 0: success, 1: cancelled, 3: billing unavailable, 4: product unavailable, 7: already owned
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 3) {
                    // This holds the product id used when payParams, or its productId in the
                    // product-unavailable branch, is missing.
                    var fallbackProductId = ""
                    if (responseCode != 4) {
                        if (responseCode != 7) {
                            val failMessage = "\u652f\u4ed8\u5931\u8d25: " + result.getDebugMessage()
                            k.J(
                                true,
                                "GooglePayChannel",
                                "purchasesUpdatedListener failed: orderId={}, code={}, msg={}",
                                arrayOf<Any?>(channel.orderId, result.getResponseCode(), failMessage)
                            )
                            val failedResponseCode = result.getResponseCode()
                            val payParams: Payment2? = channel.payParams
                            // If toPayException returns null, a generic PayFailedException is used
                            // instead, and it carries the prefixed debug message built above.
                            val payException: ASDKException? = GooglePayChannel2.toPayException(
                                failedResponseCode,
                                if (payParams != null) payParams.channelProductId else fallbackProductId
                            )
                            channel.onPayFailed(
                                payException ?: PayFailedException(failMessage, null),
                                "GooglePayChannel.purchasesUpdatedListener",
                                result
                            )
                            return
                        }
                        k.J(
                            false,
                            "GooglePayChannel",
                            "purchasesUpdatedListener recovering already-owned product: orderId={}, code={}",
                            arrayOf<Any?>(channel.orderId, result.getResponseCode())
                        )
                        val payParams: Payment2? = channel.payParams
                        val ownedProductId: String? = if (payParams != null) payParams.channelProductId else null
                        // Recovery needs a non-empty channelProductId. With no payParams, or a
                        // null or empty id, the flow fails under the handleAlreadyOwnedItem tag
                        // instead.
                        if (ownedProductId != null && ownedProductId.length != 0) {
                            // This queries "inapp" purchases and gives the channel, result and
                            // product id to PurchaseRecoveryTask. It returns at once and leaves
                            // the outcome to that task.
                            channel.queryPurchases("inapp", PurchaseRecoveryTask(25, channel, result, ownedProductId))
                            return
                        }
                        channel.onPayFailed(
                            PayFailedException("\u5546\u54c1\u5df2\u88ab\u62e5\u6709", null),
                            "GooglePayChannel.handleAlreadyOwnedItem",
                            result
                        )
                        return
                    }
                    k.J(
                        true,
                        "GooglePayChannel",
                        "purchasesUpdatedListener failed: product unavailable, orderId={}, code={}, msg={}",
                        arrayOf<Any?>(channel.orderId, result.getResponseCode(), result.getDebugMessage())
                    )
                    // This branch reads payParams.productId, while the other branches read
                    // channelProductId.
                    val payParams: Payment2? = channel.payParams
                    if (payParams != null) {
                        val productId = payParams.productId
                        if (productId != null) {
                            fallbackProductId = productId
                        }
                    }
                    channel.onPayFailed(ProductNotFoundException(fallbackProductId), "GooglePayChannel.purchasesUpdatedListener", result)
                    return
                }
                k.J(
                    true,
                    "GooglePayChannel",
                    "purchasesUpdatedListener failed: billing unavailable, orderId={}, code={}, msg={}",
                    arrayOf<Any?>(channel.orderId, result.getResponseCode(), result.getDebugMessage())
                )
                val failedResponseCode = result.getResponseCode()
                // The raw response code is passed into BillingUnavailableException.
                channel.onPayFailed(
                    BillingUnavailableException(failedResponseCode),
                    "GooglePayChannel.purchasesUpdatedListener",
                    result
                )
                return
            }
            k.J(
                false,
                "GooglePayChannel",
                "purchasesUpdatedListener cancelled: orderId={}, code={}",
                arrayOf<Any?>(channel.orderId, result.getResponseCode())
            )
            val cancelledOrderId = channel.orderId
            // A user cancellation still ends through onPayFailed, carrying the order id in a
            // PaymentCanceledException.
            channel.onPayFailed(PaymentCanceledException(cancelledOrderId), "GooglePayChannel.purchasesUpdatedListener", result)
            return
        }
        // On success with a non-empty list, the whole list goes to channel.handlePurchases.
        if (purchases != null && purchases.isNotEmpty()) {
            channel.handlePurchases(purchases)
            return
        }
        // On success with a null or empty list, only this stage is reported. Neither
        // handlePurchases nor onPayFailed is called, so the channel gets no outcome from this
        // callback.
        GooglePayManager.reportPaymentStage(channel.orderId, "billing_empty_purchases")
    }

}
