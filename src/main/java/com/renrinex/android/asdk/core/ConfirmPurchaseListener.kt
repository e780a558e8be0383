/*
 * Bridges a purchase-confirm callback to a suspended coroutine. Each outcome resumes the
 * continuation; on success that happens only after the settlement order has been sent on the IO
 * dispatcher. Only one callback may fire, and only once, because resuming a continuation twice
 * throws.
 */
package com.renrinex.android.asdk.core

import app.channel.ConfirmReason
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.base.PurchaseConfirmListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pay.reporting.PaymentAnalytics

class ConfirmPurchaseListener(
    private val purchase: Purchase,
    private val channelType: ConfirmReason,
    private val continuation: CancellableContinuation<Unit>
) : PurchaseConfirmListener {

    override fun onSucceed(orderId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            SettlementDispatcher(purchase, channelType, orderId).sendOrder()
        }.invokeOnCompletion {
            continuation.resume(Unit)
        }
    }

    override fun onFailed(throwable: Throwable) {
        ASDKManager.logError("${channelType.name} sdk confirm purchase: ${purchase.orderId} failed", throwable)
        PaymentAnalytics.reportConfirmPurchaseResult(purchase, channelType, throwable)
        continuation.resume(Unit)
    }
}
