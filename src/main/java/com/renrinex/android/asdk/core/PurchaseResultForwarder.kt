package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.PublicPurchaseListener
import java.util.concurrent.atomic.AtomicReference

/**
 * The purchase listener of a purchase made for an app: hands the outcome on to [callback] with the
 * product and the app's package name; [reference] holds the paid purchase (null on failure).
 */
class PurchaseResultForwarder(
    private val callback: PurchaseCustomListener,
    private val productId: String,
    private val packageName: String,
    private val reference: AtomicReference<*>,
) : PublicPurchaseListener {
    override fun onSucceed(orderId: String) {
        callback.onSucceed(orderId, productId, packageName)
    }

    override fun onFailed(error: Throwable) {
        callback.onFailed(error, productId, packageName)
    }
}
