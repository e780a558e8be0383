/*
 * Turns a channel PayListener result into a resumed CancellableContinuation<Purchase?>. Success
 * resumes with the Purchase. Failure posts ListenerNotifier code 5 to the main thread for the
 * public listener, then resumes with null, so the awaiting caller sees a failure as a null result
 * rather than an exception.
 */
package app.dispatch3

import app.pay.reporting.PaymentAnalytics
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.core.ASDKManager
import core.ListenerNotifier
import kotlinx.coroutines.CancellableContinuation
import app.parcel.PayListener
import thread.MainThread

class ChannelPayCallback(
    val channelId: Long?,
    val orderId: String,
    val productCode: String,
    val continuation: CancellableContinuation<Purchase?>,
    val listener: PublicPurchaseListener?
) : PayListener {
    override fun onSuccess(purchase: Purchase) {
        ASDKManager.logger.info("channel $channelId pay success, ${purchase.orderId}")
        // Analytics use the channel currently selected in channelHolder, not the channelId given
        // to this callback, which only appears in the logs.
        PaymentAnalytics.reportPaymentResult(
            orderId,
            productCode,
            ASDKManager.channelHolder.selectedChannelId(),
            null
        )
        continuation.resumeWith(Result.success(purchase))
    }

    override fun onFailure(throwable: Throwable) {
        ASDKManager.logger.warn("channel $channelId pay fail:" + throwable.javaClass.name + ", msg: " + throwable.message + ".")
        MainThread.handler().post(ListenerNotifier(5, listener, throwable))
        PaymentAnalytics.reportPaymentResult(
            orderId,
            productCode,
            ASDKManager.channelHolder.selectedChannelId(),
            throwable
        )
        continuation.resumeWith(Result.success(null))
    }
}
