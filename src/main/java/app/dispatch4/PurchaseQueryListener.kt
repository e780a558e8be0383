package app.dispatch4

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import callbacks.ResultCallback

import yads.ll5
import yads.uy2
import yads.xd4

/**
 * Delivers purchase query results to the callback. The callback gets a list on both success and
 * failure.
 */
class PurchaseQueryListener(
    val productType: String,
    val callback: ResultCallback
) : PurchasesResponseListener, xd4 {

    /**
     * Same fields as the primary constructor, with the argument order swapped.
     */
    constructor(callback: ResultCallback, productType: String) : this(productType, callback)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val billingResponseCode: Int = billingResult.getResponseCode()
        // Response code 0 is BillingClient's OK. Any other code is logged and reported as an empty
        // list.
        if (billingResponseCode == 0) {
            this.callback.invoke(list)
        } else {
            val code: Int = billingResult.getResponseCode()
            val debugMessage: String? = billingResult.getDebugMessage()
            androidx.core.widget.k.J(true, "GooglePayChannel", "queryPurchases failed: productType={}, code={}, msg={}", this.productType, code, debugMessage)
            this.callback.invoke(emptyList<Purchase>())
        }
    }

    /**
     * Results arriving through xd4 are handed to uy2 with the same product type and callback.
     */
    override fun a(result: ll5) {
        uy2.a(this.productType, this.callback, result)
    }
}
