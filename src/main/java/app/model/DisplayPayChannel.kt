/*
 * Flattens a pay channel and its settlement option into ready-to-show fields. Every property is
 * computed once, when the object is constructed. Equality and copy cover only the three
 * constructor values.
 */
package app.model

import com.obsator.vip.pb.pc_member_svr.nano.MemberPayChannel
import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption
import price.BuilderAppender

data class DisplayPayChannel(
    val channel: MemberPayChannel,
    val settlement: SettlementOption,
    val currencySymbol: String
) {
    val payChannelId = settlement.payChannelId
    val productId = settlement.productId
    val quoteId = settlement.quoteId
    val iconUrl = channel.iconUrl
    val name = channel.name
    /**
     * With auto-renew supported the renewal price is shown, otherwise the one-off price. For
     * example, a channel with supportsAutoRenew true uses settlement.renewAmount.
     */
    val amount =
        BuilderAppender.formatAmount(
            currencySymbol,
            (if (channel.supportsAutoRenew) settlement.renewAmount else settlement.payAmount))
    val autoRenew = channel.supportsAutoRenew
    val needCheckSubscription = channel.needCheckSubscription
    val selectedSettlement = settlement

    /**
     * The trimmed payMethod is used unless it is blank; for example, "  " falls back to the
     * trimmed channel name.
     */
    fun displayName(): String {
        return channel.payMethod.trim()
            .ifEmpty { this.name.trim() }
    }
}
