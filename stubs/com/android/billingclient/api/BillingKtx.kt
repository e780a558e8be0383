// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central).
// Billing is not available here: the client never connects and every request answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever paid.
package com.android.billingclient.api

/** Result of consumePurchase: the billing result and the consumed purchase's token. */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/** The billing-ktx suspend form of consuming a purchase; here it answers BILLING_UNAVAILABLE. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(BillingClient.unavailable(), null)
