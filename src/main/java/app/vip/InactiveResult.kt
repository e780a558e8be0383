/*
 * Holds the entitlement summary of an inactive membership result, printed as Inactive.
 */
package app.vip

data class InactiveResult(val summary: VIPEntitlementSummary) : MembershipResult {
    override fun toString(): String = "Inactive(summary=$summary)"
}
