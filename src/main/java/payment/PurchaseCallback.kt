package payment

/**
 * Hears how one purchase confirmation ended: [onSucceed] with the confirmed order id, or
 * [onFailed] with the cause (app.shared.Wrapper2 passes both on to the callback it wraps).
 */
interface PurchaseCallback {
    fun onFailed(e: Throwable)

    fun onSucceed(orderId: String)
}
