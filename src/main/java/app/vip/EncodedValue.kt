package app.vip

/**
 * A list summary of BillingProducts: the encoded text, how many entries the source held, and
 * whether entries were dropped to fit the budget.
 */
internal data class EncodedValue(val value: String, val count: Int, val truncated: Boolean)
