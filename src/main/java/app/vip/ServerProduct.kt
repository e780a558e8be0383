/*
 * Holds one server product's id, duration, currency, and original, discount and auto-renew prices,
 * all as strings.
 */
package app.vip

data class ServerProduct(
    val backendProductId: String,
    val durationType: String,
    val durationValue: String,
    val currencyCode: String,
    val currencySymbol: String,
    val originalPrice: String,
    val discountPrice: String,
    val autoRenewPrice: String,
)
