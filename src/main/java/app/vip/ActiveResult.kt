package app.vip

data class ActiveResult(val summary: VipEntitlementSummary) : AdSource {
    /**
     * Prints the short label Active instead of the data-class name.
     */
    override fun toString(): String = "Active(summary=$summary)"
}
