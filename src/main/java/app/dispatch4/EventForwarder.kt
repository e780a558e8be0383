/*
 * Handles the product-details answer for one Google Play pay request. The listener carries the
 * payment channel, the launching Activity, the order and the request index it was built with. It
 * first drops the answer if the channel's counter has moved on. It then picks the product matching
 * the order's channel product id, chooses a subscription offer token when needed, builds
 * BillingFlowParams, launches the billing flow and reports the launch stages to GooglePayManager.
 * Each failure after the stale check ends in one channel.onPayFailed call. Success only logs, so
 * the purchase result must be handled elsewhere.
 */
package app.dispatch4

import android.app.Activity
import androidx.core.widget.k
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.PayErrorReporter
import app.callback.Payment2
import app.security.toSafeHash
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.obsator.googlepay.base.PayFailedException
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.obsator.googlepay.base.ProductNotFoundException

/**
 * 统一事件转发器：kind 4 is GooglePayChannel2's product-details answer for one pay request. Its
 * other kinds (media and ad events, built nowhere) stand aside in EventForwarderRoles.
 */
class EventForwarder(
    val first: Any?,
    val index: Int,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : ProductDetailsResponseListener {

    /**
     * Takes index after the three objects and only reorders the arguments for the primary
     * constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        index: Int,
        kind: Int,
    ) : this(first, index, second, third, kind)

    override fun onProductDetailsResponse(billingResult: BillingResult, products: QueryProductDetailsResult) {
        val channel = first as GooglePayChannel2
        val activity = second as Activity
        val orderData = third as Payment2
        // 支付请求已被更新的请求取代时，忽略本次查询结果
        val isStale = synchronized(channel) { index != channel.failCount }
        if (isStale) {
            channel.log.log(3, "过期的商品查询回调（支付请求已失效），忽略")
            return
        }
        channel.log.log(4, "商品详情查询完成 - ResponseCode:" + billingResult.responseCode)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            channel.log.log(4, "查询到" + products.productDetailsList.size + "个商品")

            for (details in products.productDetailsList) {
                channel.log.logWithArgs(details.productId, "商品 - id: {}, 名称: {}", 4, details.name)
            }

            // Matches on channelProductId, not productId, and the first match wins. With no match,
            // control goes to the product-not-found branch, whose message uses
            // orderData.productId.
            val mProductId = products.productDetailsList.firstOrNull {
                it.productId == orderData.channelProductId
            }
            if (mProductId != null) {
                val productParams = run {
                    val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(mProductId)
                    if (mProductId.productType == BillingClient.ProductType.SUBS) {
                        var offerDetailsList: List<ProductDetails.SubscriptionOfferDetails> =
                            mProductId.subscriptionOfferDetails ?: emptyList()
                        // The custom value must be a non-null String, or the cast throws. A blank
                        // basePlanId keeps every offer. For example, offers on base plans monthly
                        // and yearly shrink to the yearly one when basePlanId is yearly.
                        val basePlanId = orderData.getCustomValue("", "basePlanId") as String
                        if (basePlanId.isNotBlank()) {
                            offerDetailsList = offerDetailsList.filter { it.basePlanId == basePlanId }
                        }
                        val selectedOfferToken: String? = if (offerDetailsList.isEmpty()) {
                            k.J(
                                true,
                                "GooglePayChannel",
                                "selectOfferToken failed: no offer for basePlanId={}, productId={}",
                                arrayOf<Any?>(basePlanId, mProductId.productId),
                            )
                            null
                        } else {
                            val offerId = orderData.getCustomValue("", "offerId") as String
                            // A blank offerId takes the first remaining offer. Otherwise the
                            // offerId must match exactly, and no match leaves the token null.
                            val selectedOffer = if (offerId.isNotBlank()) {
                                offerDetailsList.firstOrNull { it.offerId == offerId }
                            } else {
                                offerDetailsList.firstOrNull()
                            }
                            if (selectedOffer == null) {
                                k.J(
                                    true,
                                    "GooglePayChannel",
                                    "selectOfferToken failed: no offer for offerId={}, productId={}",
                                    arrayOf<Any?>(offerId, mProductId.productId),
                                )
                            }
                            selectedOffer?.offerToken
                        }
                        // Catches both a missing offer and an offer with an empty token. The pay
                        // request fails before any launch stage is reported.
                        if (selectedOfferToken.isNullOrEmpty()) {
                            channel.onPayFailed(
                                PayFailedException("订阅商品缺少offerToken: ${mProductId.productId}", null),
                                "GooglePayChannel.launchBillingFlow.selectOfferToken",
                            )
                            return
                        }
                        builder.setOfferToken(selectedOfferToken)
                    }
                    builder.build()
                }

                val mBillingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams))
                    .setObfuscatedAccountId(run {
                        val obfuscated = orderData.getCustomValue("", "obfuscatedAccountId") as String
                        obfuscated.takeUnless { it.isBlank() } ?: orderData.userId.toSafeHash()
                    })
                    .apply {
                        // The profile id is set only when payOrderId is non-empty, and then as its
                        // hash, never the raw order id.
                        val orderId = orderData.getCustomValue("", "payOrderId") as String
                        if (orderId.isNotEmpty()) {
                            setObfuscatedProfileId(orderId.toSafeHash())
                        }
                    }
                    .build()
                channel.log.log(4, "开始拉起Google Play购买弹窗")
                // This check runs after the parameters are built. A missing client fails with
                // PaymentChannelInternalError, and billing_launch_requested is never reported for
                // it.
                val billingClient = channel.billingClient ?: run {
                    channel.onPayFailed(
                        PaymentChannelInternalError(
                            GooglePayManager.channelErrorCode,
                            IllegalStateException("channel not initialized"),
                        ),
                        "GooglePayChannel.launchBillingFlow",
                    )
                    return
                }
                GooglePayManager.reportPaymentStage(orderData.orderId, "billing_launch_requested")
                // A thrown exception is reported as launch_status exception with the exception
                // attached. It then fails the request, with the orderId as the message.
                val result = try {
                    billingClient.launchBillingFlow(activity, mBillingFlowParams)
                } catch (e: Exception) {
                    GooglePayManager.reportPaymentStage(
                        orderData.orderId,
                        "billing_launch_result",
                        mapOf(
                            "launch_status" to "exception",
                            "error_source" to "GooglePayChannel.launchBillingFlow",
                            "display_evidence" to "not_available",
                        ),
                        e,
                    )
                    channel.onPayFailed(
                        PayFailedException(orderData.orderId, e),
                        "GooglePayChannel.launchBillingFlow",
                    )
                    return
                }
                // Only a non-OK result adds error_code, the sanitized debug message and the error
                // source. These are merged with the status keys below; the two maps share no keys.
                // A code such as 6 gives launch_status failed with billing_response_code and
                // error_code both "6".
                val launchExtra = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    emptyMap()
                } else {
                    mapOf(
                        "error_code" to result.responseCode.toString(),
                        "error_msg" to PayErrorReporter.sanitizeMessage(result.debugMessage),
                        "error_source" to "GooglePayChannel.launchBillingFlow",
                    )
                }
                GooglePayManager.reportPaymentStage(
                    orderData.orderId,
                    "billing_launch_result",
                    launchExtra + mapOf(
                        "launch_status" to if (result.responseCode == BillingClient.BillingResponseCode.OK) "accepted" else "failed",
                        "billing_response_code" to result.responseCode.toString(),
                        "display_evidence" to "billing_api_return",
                    ),
                )
                // A failed launch passes result to onPayFailed. An accepted launch only logs,
                // because the purchase outcome does not arrive through this listener.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    val launchMessage = "拉起购买弹窗失败: ${result.debugMessage}"
                    k.J(
                        true,
                        "GooglePayChannel",
                        "launchBillingFlow failed: orderId={}, code={}, msg={}",
                        arrayOf<Any?>(orderData.orderId, result.responseCode, launchMessage),
                    )
                    channel.onPayFailed(
                        PayFailedException(launchMessage, null),
                        "GooglePayChannel.launchBillingFlow",
                        result,
                    )
                } else {
                    channel.log.log(3, "购买弹窗拉起成功")
                }
            } else {
                val productMessage = "商品不存在: ${orderData.productId}"
                k.J(
                    true,
                    "GooglePayChannel",
                    "pay.queryProductDetails failed: orderId={}, channelProductId={}, msg={}",
                    arrayOf<Any?>(orderData.orderId, orderData.channelProductId, productMessage),
                )
                channel.onPayFailed(
                    ProductNotFoundException(orderData.productId),
                    "GooglePayChannel.pay.queryProductDetails",
                    billingResult,
                )
            }
        } else {
            val queryMessage = "查询商品详情失败: ${billingResult.debugMessage}"
            k.J(
                true,
                "GooglePayChannel",
                "pay.queryProductDetails failed: orderId={}, code={}, msg={}",
                arrayOf<Any?>(orderData.orderId, billingResult.responseCode, queryMessage),
            )
            // toPayException may map the response code to a specific exception. When it returns
            // null, a generic PayFailedException carrying the debug message is used.
            channel.onPayFailed(
                GooglePayChannel2.toPayException(billingResult.responseCode, orderData.channelProductId)
                    ?: PayFailedException(queryMessage, null),
                "GooglePayChannel.pay.queryProductDetails",
                billingResult,
            )
        }
    }
}
