/*
 * Holds one snapshot of VIP entitlement: expiry, plan, benefits, remaining times, purchase
 * durations, trial window and auto-renew state. Only benefits has a default, an empty list.
 */
package app.vip

data class VIPEntitlementSummary(
    val expiresAtEpochMillis: Long?,
    val planName: String?,
    val benefits: List<VipBenefit> = emptyList(),
    val memberSource: Int,
    val remainingSeconds: Long?,
    val accelerateRemainingSeconds: Long?,
    val duration: ProductDuration?,
    val latestPurchasedDuration: ProductDuration?,
    val purchaseMode: Int,
    val trialGrantedAtEpochMillis: Long?,
    val trialExpiresAtEpochMillis: Long?,
    val autoRenew: VipAutoRenewSummary?,
)
