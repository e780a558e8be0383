/*
 * Turns a server MemberProduct into the RankedItem texts shown for a plan, putting the product's
 * currency symbol in front of its server-formatted prices. Every override except subtitle and id
 * is final, so a subclass can change only those two.
 */
package app.model

import android.content.res.Resources
import app.image.Strings
import com.obsator.R
import com.obsator.vip.pb.pc_member_svr.nano.MemberProduct

open class VipRechargeItemUiState(
    val product: MemberProduct
) : RankedItem {

    final override fun localizedLabel(resources: Resources) = durationText(resources)

    final override fun average() = "${product.currencySymbol}${product.discountPricePerDay}"

    /**
     * When Strings.nonBlankOrNull yields a value for discountPrice, it is wrapped as a percentage,
     * so "20" gives "-20%"; otherwise the title is null.
     */
    final override fun title() = Strings.nonBlankOrNull(product.discountPrice)?.let { "-$it%" }

    final override fun localizedDescription(res: Resources) =
        res.getString(
            R.string.vip_recharge_select_details,
            product.currencySymbol,
            product.autoRenewPrice,
            durationText(res)
        )

    override fun subtitle() = product.productId.toString()

    final override fun summary() = "${product.currencySymbol}${product.originalPrice}"

    final override fun name() = product.name

    /**
     * Any other duration type gives an empty label, which also leaves the duration in the
     * description blank.
     */
    fun durationText(resources: Resources): String {
        // Duration types: 3 month, 4 quarter, 5 year
        return when (product.durationType) {
            3 -> {
                resources.getString(R.string.vip_recharge_duration_month)
            }

            4 -> {
                resources.getString(R.string.vip_recharge_duration_quarter)
            }

            5 -> {
                resources.getString(R.string.vip_recharge_duration_year)
            }

            else -> ""
        }
    }

    override fun id() = product.productId.toString()

}
