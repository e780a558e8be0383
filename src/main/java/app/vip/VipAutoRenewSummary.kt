/*
 * Holds one subscription's renewal details, with nullable product name, duration, next bill time
 * and cancel time.
 */
package app.vip

data class VipAutoRenewSummary(
    val subscriptionId: String,
    val productName: String?,
    val duration: ProductDuration?,
    val renewAmount: String,
    val currencyCode: String,
    val currencySymbol: String,
    val nextBillAtEpochMillis: Long?,
    val channelName: String,
    val canceled: Boolean,
    val canceledAtEpochMillis: Long?,
) {
    /**
     * Logs print the label VIPAutoRenewSummary, not the class name, so searches of existing logs
     * should use that label.
     */
    override fun toString(): String =
        "VIPAutoRenewSummary(subscriptionId=$subscriptionId, productName=$productName, duration=$duration, " +
            "renewAmount=$renewAmount, currencyCode=$currencyCode, currencySymbol=$currencySymbol, " +
            "nextBillAtEpochMillis=$nextBillAtEpochMillis, channelName=$channelName, canceled=$canceled, " +
            "canceledAtEpochMillis=$canceledAtEpochMillis)"
}
