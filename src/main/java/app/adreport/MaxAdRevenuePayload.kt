/*
 * Holds one ad revenue record, with hashCode and toString overridden while equals stays the data
 * class one over all four fields.
 */
package app.adreport

data class MaxAdRevenuePayload(
    val network: String?,
    val revenue: Double,
    val adUnitId: String?,
    val placement: String?
) {
    override fun hashCode(): Int {
        // Starts from revenue, then folds in network, adUnitId and placement with multiplier 31, a
        // null counting as 0; these are the same four fields equals compares.
        var result = revenue.hashCode()
        result = result * 31 + (network?.hashCode() ?: 0)
        result = result * 31 + (adUnitId?.hashCode() ?: 0)
        result = result * 31 + (placement?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MaxAdRevenuePayload(revenue=$revenue, network=$network, adUnitId=$adUnitId, placement=$placement)"
    }
}
