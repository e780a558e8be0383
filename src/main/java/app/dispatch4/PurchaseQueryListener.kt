/*
 * Adapts a Play Billing purchases query to a plain callback. A response code of 0 (OK) passes the
 * purchase list through; any other code is passed to k.J with the product type and debug message,
 * and the callback gets an empty list.
 */
package app.dispatch4

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener


class PurchaseQueryListener(
    val productType: String,
    val callback: (List<Purchase>) -> Unit
) : PurchasesResponseListener {

    /**
     * Same as the primary constructor with its arguments in the opposite order.
     */
    constructor(callback: (List<Purchase>) -> Unit, productType: String) : this(productType, callback)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        val billingResponseCode: Int = billingResult.getResponseCode()
        if (billingResponseCode == 0) {
            this.callback.invoke(list)
        } else {
            val code: Int = billingResult.getResponseCode()
            val debugMessage: String? = billingResult.getDebugMessage()
            androidx.core.widget.k.J(true, "GooglePayChannel", "queryPurchases failed: productType={}, code={}, msg={}", this.productType, code, debugMessage)
            // The callback cannot tell a failed query from an account that has no purchases.
            this.callback.invoke(emptyList<Purchase>())
        }
    }
}
