/*
 * All-string record of one product variant: its ids, price data, currency, billing period and
 * recurrence mode.
 */
package app.vip

data class PlayVariant(
    val productId: String,
    val productType: String,
    val basePlanId: String,
    val offerId: String,
    val purchaseOptionId: String,
    val priceAmountMicros: String,
    val formattedPrice: String,
    val currencyCode: String,
    val billingPeriod: String,
    val recurrenceMode: String,
)
