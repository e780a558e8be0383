/*
 * Extends the server-product plan with a Google settlement option, replacing the open subtitle and
 * id with the option's pay product id and Google base plan id.
 */
package app.model

import com.obsator.vip.pb.pc_member_svr.nano.MemberProduct
import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption

class VipRechargeGoogleNotFoundItemUiState(
    val data: MemberProduct,
    val supportsAutoRenew: Boolean,
    val option: SettlementOption
) : VipRechargeItemUiState(data) {

    /**
     * VipRechargeGoogleItemUiState reads this as its subscription flag when it wraps this item.
     */
    val autoRenew = supportsAutoRenew

    override fun subtitle() = option.payProductId

    /**
     * Equality also compares supportsAutoRenew and option, so the same product under a different
     * settlement option is a distinct item; hashCode mixes the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipRechargeGoogleNotFoundItemUiState) return false
        if (data != other.data) return false
        if (supportsAutoRenew != other.supportsAutoRenew) return false
        if (option != other.option) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + supportsAutoRenew.hashCode()
        result = 31 * result + option.hashCode()
        return result
    }

    override fun id() = option.googleBilling?.basePlanId ?: ""

    override fun toString(): String {
        return "VipRechargeGoogleNotFoundItemUiState(data=$data, supportsAutoRenew=$supportsAutoRenew, option=$option)"
    }

}
