// Roles of PurchaseQueryListener that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch4

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import callbacks.ResultCallback

import yads.ll5
import yads.uy2
import yads.xd4

class PurchaseQueryListenerRoles {
    /**
     * Results arriving through xd4 are handed to uy2 with the same product type and callback.
     */
    override fun a(result: ll5) {
        uy2.a(this.productType, this.callback, result)
    }
}
