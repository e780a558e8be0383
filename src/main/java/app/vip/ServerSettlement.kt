/*
 * Holds a purchase's settlement data: product, plan and offer ids, pay channel and type, currency,
 * amounts as strings and a billing flag.
 */
package app.vip

data class ServerSettlement(
    val backendProductId: String,
    val payProductId: String?,
    val basePlanId: String?,
    val offerId: String?,
    val payChannelId: String,
    val payType: String,
    val currencyCode: String?,
    val originalAmount: String?,
    val discountAmount: String?,
    val payAmount: String?,
    val renewAmount: String?,
    val packageName: String?,
    val googleBillingPresent: Boolean,
)
