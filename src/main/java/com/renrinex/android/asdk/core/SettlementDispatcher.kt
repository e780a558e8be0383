package com.renrinex.android.asdk.core

import app.channel.ConfirmReason
import app.pay.reporting.PaymentAnalytics
import com.renrinex.android.asdk.base.Purchase

/**
 * What follows a confirmed purchase (ConfirmPurchaseListener.onSucceed, off the main thread): the
 * confirmation result is reported with no error (sdk_confirm_purchase_result, the event whose failure
 * form ConfirmPurchaseListener.onFailed sends). The confirmed order id is logged with it.
 */
class SettlementDispatcher(
    private val purchase: Purchase,
    private val channelType: ConfirmReason,
    private val orderId: String,
) {
    fun sendOrder() {
        ASDKManager.logger.info("${channelType.name} sdk confirm purchase: ${purchase.orderId} succeeded, order: $orderId")
        PaymentAnalytics.reportConfirmPurchaseResult(purchase, channelType, null)
    }
}
