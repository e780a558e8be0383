/*
 * Confirms the purchase of one payment and reports the outcome to the Wrapper2 callback on the
 * main thread. run waits for the billing connection, then stops early if the connection or the
 * token is missing. Otherwise it calls manager.confirmWithRetry and sends its response code, debug
 * message and any captured error message in a ChannelAdRes.
 */
package app.billing3

import app.callback.PayPurchase
import app.shared.Wrapper2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 确认本次支付的购买，并在主线程回调结果
 *
 * @param payParams 支付参数
 * @param callback 结果回调
 */
class PurchaseResumeCoroutine(
    private val manager: GooglePayChannel2,
    private val payParams: PayPurchase,
    private val callback: Wrapper2
) {
    suspend fun run() {
        val connected: Boolean = manager.awaitConnection()
        val billingClient: BillingClient? = manager.billingClient
        // A failed connection or a null client is reported through handle rather than
        // onAcknowledgePurchaseResponse.
        if (!connected || billingClient == null) {
            withContext(Dispatchers.Main) {
                callback.handle(
                    ChannelAdUtils(connected = connected)
                )
            }
            return
        }
        // An empty token is reported with code -2, and no confirm attempt is made.
        if (payParams.token.isEmpty()) {
            withContext(Dispatchers.Main) {
                callback.onAcknowledgePurchaseResponse(
                    ChannelAdRes(
                        -2,
                        "token为空",
                        payParams.orderId,
                        emptyList<String>(),
                        null
                    )
                )
            }
            return
        }
        // Requires the productType custom data to be a String; the value "subs" selects the
        // subscription path in confirmWithRetry.
        val isSubs = (payParams.getCustomData("productType") as String) == "subs"
        // Holds the message passed to the error lambda, and stays null when no error reaches it.
        val receiptResult = Ref.ObjectRef<String?>()
        val confirmResult: BillingResult? =
            manager.confirmWithRetry(
                billingClient,
                payParams.token,
                payParams.orderId.orEmpty(),
                isSubs,
                { error: Exception? ->
                    receiptResult.element = error?.message
                })
        // A null confirm result reports BillingResponseCode.ERROR with a null debug message.
        withContext(Dispatchers.Main) {
            callback.onAcknowledgePurchaseResponse(
                ChannelAdRes(
                    confirmResult?.getResponseCode() ?: BillingClient.BillingResponseCode.ERROR,
                    confirmResult?.getDebugMessage(),
                    payParams.orderId,
                    emptyList<String>(),
                    receiptResult.element
                )
            )
        }
    }
}
