package com.seldenia.booster.utils

import app.billing3.GooglePayChannel2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obsator.googlepay.base.PayFailedException

/**
 * Answer of an in-app purchase query (kind 25: the billing listener's already-owned case). The
 * purchases that hold the product being bought are handled as a fresh purchase; with none, the
 * payment fails as already owned.
 */
class PurchaseRecoveryTask(
    @JvmField val kind: Int,
    @JvmField val channel: Any?,
    @JvmField val result: Any?,
    @JvmField val productId: Any?,
) : (List<Purchase>) -> Unit {
    override fun invoke(purchases: List<Purchase>) {
        val payChannel = channel as GooglePayChannel2
        val owned = purchases.filter { it.products.contains(productId as String) }
        if (owned.isNotEmpty()) {
            payChannel.handlePurchases(owned)
        } else {
            payChannel.onPayFailed(
                PayFailedException("\u5546\u54c1\u5df2\u88ab\u62e5\u6709", null),
                "GooglePayChannel.handleAlreadyOwnedItem",
                result as BillingResult
            )
        }
    }
}
