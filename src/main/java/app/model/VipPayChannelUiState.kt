/*
 * Bundles the currency symbol, display channels and raw settlement options; every field defaults
 * to empty.
 */
package app.model

import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption

data class VipPayChannelUiState(
    val currencySymbol: String = "",
    val payChannelList: List<DisplayPayChannel> = emptyList(),
    val settlementsList: List<SettlementOption> = emptyList()
)
