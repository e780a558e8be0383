package com.seldenia.booster.utils

import com.adjust.sdk.AdjustEvent

/**
 * Fills a member-purchase AdjustEvent before AdjustReporter tracks it: the revenue in its currency,
 * and the order id as the deduplication id so one order is counted once. Kind 13 is the
 * member_purchase report (the only one AdjustReporter builds).
 */
class MemberPurchaseCallback(
    val kind: Int,
    val orderId: String,
    val revenue: Double,
    val currency: String,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as AdjustEvent
        event.setRevenue(revenue, currency)
        event.setDeduplicationId(orderId)
        return Unit
    }
}
