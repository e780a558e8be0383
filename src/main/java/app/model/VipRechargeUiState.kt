/*
 * Holds the recharge page state: three optional page links and the ranked plan list. The state is
 * immutable; withItems builds a new state that keeps the links and swaps the list. equals and
 * hashCode compare all four fields, so two states with equal content match.
 */
package app.model

/**
 * By default the list holds one VipRechargeErrorItemUiState.
 */
class VipRechargeUiState(
    val privacyUrl: String? = "https://static.app-vendor.example/static/privacy-policy.html",
    val useUrl: String? = "https://static.app-vendor.example/static/license-service-agreement.html",
    val manageUrl: String? = "https://play.google.com/store/account/subscriptions",
    val list: List<RankedItem> =
        listOf(VipRechargeErrorItemUiState())
) {

    /**
     * The links are copied from this state, so a null link stays null.
     */
    fun withItems(list: List<RankedItem>) = VipRechargeUiState(privacyUrl, useUrl, manageUrl, list)

    /** The plans, as the page's plan list (PlanListItem) reads them. */
    val items: List<RankedItem>
        get() = list

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipRechargeUiState) return false
        if (list != other.list) return false
        if (privacyUrl != other.privacyUrl) return false
        if (useUrl != other.useUrl) return false
        if (manageUrl != other.manageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + (privacyUrl?.hashCode() ?: 0)
        result = 31 * result + (useUrl?.hashCode() ?: 0)
        result = 31 * result + (manageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VipRechargeUiState(list=$list, privacyUrl=$privacyUrl, useUrl=$useUrl, manageUrl=$manageUrl)"
    }

}
