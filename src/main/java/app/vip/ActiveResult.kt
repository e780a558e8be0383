/*
 * Holds the entitlement summary of an active membership result, printed as Active.
 */
package app.vip

data class ActiveResult(val summary: VIPEntitlementSummary) : MembershipResult {
    override fun toString(): String = "Active(summary=$summary)"
}
