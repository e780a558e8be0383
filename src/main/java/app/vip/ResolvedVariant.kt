/*
 * Holds one resolved product variant: backend, pay and Play keys, product type, option and display
 * price fields. priceCompareStatus defaults to "not_evaluated".
 */
package app.vip

data class ResolvedVariant(
    val variantKey: String,
    val backendProductId: String,
    val payProductId: String,
    val productType: String,
    val optionId: String,
    val variantSource: String,
    val displayPrice: String,
    val displayPriceUnit: String,
    val displayCurrency: String,
    val displayFormattedPrice: String,
    val displayPriceSource: String,
    val priceCompareStatus: String = "not_evaluated",
    val playVariantKey: String,
)
