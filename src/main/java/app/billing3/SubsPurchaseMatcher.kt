/*
 * Handles the subscription purchases returned after the in-app query, in one of two modes fixed by
 * the constructor used. Variant 0 joins both lists and keeps purchases made at or after
 * manager.payStartTime that include the current channelProductId. It then hands them to
 * handlePurchases or, when none match, reports a resume_no_matching_purchase stage. Variant 1
 * passes the in-app and subscription lists to handleUnconfirmedPurchases separately.
 */
package app.billing3

import com.android.billingclient.api.Purchase
import app.reward.Utils2

class SubsPurchaseMatcher private constructor(
    private val variant: Int,
    private val products: List<Purchase>,
    private val manager: GooglePayChannel2
) : (List<Purchase>) -> Unit {
    /**
     * The (products, manager) argument order selects variant 0, and the swapped order below
     * selects variant 1.
     */
    constructor(products: List<Purchase>, manager: GooglePayChannel2) : this(
        0,
        products,
        manager
    )

    constructor(manager: GooglePayChannel2, products: List<Purchase>) : this(
        1,
        products,
        manager
    )

    override fun invoke(subsPurchases: List<Purchase>) {
        when (variant) {
            0 -> {
                val filtered = subsPurchases + products
                val resumed = ArrayList<Purchase>()
                for (p in filtered) {
                    // With payStartTime 1000, a purchase at 999 is skipped and one at 1000 is
                    // kept.
                    if (p.purchaseTime < manager.payStartTime) continue
                    // When payParams is null, no product id equals null, so nothing matches and
                    // the no-match branch runs.
                    if (!p.products.contains(manager.payParams?.channelProductId)) continue
                    resumed.add(p)
                }
                if (resumed.isNotEmpty()) {
                    Utils2.logFormatted(
                        "找到",
                        resumed.size,
                        "笔本次支付的购买记录",
                        manager.logger,
                        3
                    )
                    manager.handlePurchases(resumed)
                } else {
                    // No match is not treated as a failure. The stage is reported, and the outcome
                    // is left to the Google Play purchase callback.
                    GooglePayManager.reportPaymentStage(
                        manager.orderId,
                        "resume_no_matching_purchase",
                    )
                    manager.logger.logRaw(
                        3,
                        "未找到本次支付的购买记录，支付可能已取消，等待Google Play回调"
                    )
                }
            }
            else -> {
                manager.handleUnconfirmedPurchases("inapp", products)
                manager.handleUnconfirmedPurchases("subs", subsPurchases)
            }
        }
    }
}
