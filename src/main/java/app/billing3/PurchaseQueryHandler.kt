/*
 * Receives the in-app purchase list and chains a subscription query whose result goes to
 * SubsPurchaseMatcher together with these purchases. Variant 0 uses the (manager, list)
 * constructor, which makes matcher variant 1; any other value uses (list, manager), which makes
 * matcher variant 0.
 */
package app.billing3

import com.android.billingclient.api.Purchase

/**
 * 拿到内购记录后继续查询订阅记录
 */
class PurchaseQueryHandler(
    private val manager: GooglePayChannel2,
    private val variant: Int
) : (List<Purchase>) -> Unit {
    override fun invoke(inappPurchases: List<Purchase>) {
        when (variant) {
            0 -> {
                manager.queryPurchases("subs", SubsPurchaseMatcher(manager, inappPurchases))
            }
            else -> {
                manager.queryPurchases("subs", SubsPurchaseMatcher(inappPurchases, manager))
            }
        }
    }
}
