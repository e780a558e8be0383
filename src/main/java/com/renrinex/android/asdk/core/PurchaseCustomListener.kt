package com.renrinex.android.asdk.core

/**
 * Told how a purchase made for an app ([packageName]) ended: the order id of [productId] on success,
 * the cause on failure.
 */
interface PurchaseCustomListener {
    fun onSucceed(orderId: String, productId: String, packageName: String)

    fun onFailed(error: Throwable, productId: String, packageName: String)
}
