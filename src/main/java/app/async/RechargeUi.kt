package app.async

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListItemScope
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.model.DisplayPayChannel
import app.model.RankedItem
import app.model.VipHonorUiState
import app.model.VipPayChannelUiState
import com.obsator.R
import compose.layout.Modifier2
import o3.p

/**
 * The VIP recharge page's composables that its item lambdas (ItemRowContent, ListSectionContent,
 * ResourceContent, SelectableListContent, GridListContent) call. The composer passed in is the one
 * composing on this thread; changed flags are not used to skip.
 */
object RechargeUi {
    /** One VIP benefit: its count and unit side by side, its text below. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun benefitRow(count: String, unit: String, content: String, modifier: p, composer: androidx.compose.runtime.u, changed: Int) {
        Column(modifier) {
            Row {
                Text(count)
                Text(unit)
            }
            Text(content)
        }
    }

    /** The benefits list: one benefit row per item (VipHonorUiState), inside the start and end padding. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun itemList(items: List<*>, modifier: p, startPadding: Float, endPadding: Float, composer: androidx.compose.runtime.u, changed: Int) {
        Column(modifier.padding(start = Dp(startPadding), end = Dp(endPadding))) {
            val row = ItemRowContent(items, 0f)
            for (index in items.indices) {
                row.b(LazyListItemScope, index, composer, 0)
            }
        }
    }

    /** The benefits list under the name the page's list item (UiLambda kind 5) calls: [itemList]. */
    @JvmStatic
    fun ItemList(items: List<*>, modifier: p, startPadding: Float, endPadding: Float, composer: androidx.compose.runtime.u, changed: Int) =
        itemList(items, modifier, startPadding, endPadding, composer, changed)

    /** One plan: its title, label, price and description. A plan that is not enabled shows no description. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun planCard(item: RankedItem, enabled: Boolean, resources: Resources, modifier: p, composer: androidx.compose.runtime.u, changed: Int) {
        Column(modifier) {
            Text(item.title())
            Text(item.localizedLabel(resources))
            Text(item.average())
            if (enabled) Text(item.localizedDescription(resources))
        }
    }

    /**
     * The plans to choose from, [columns] to a row (at least one), inside the start and end padding:
     * each is a card that hands its plan to [onSelect]; the card of [item] (the chosen plan, when it is a plan) is enabled.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun settlementList(
        item: Any?,
        items: List<*>,
        onSelect: (Any?) -> Unit,
        modifier: p,
        startPadding: Float,
        endPadding: Float,
        columns: Int,
        composer: androidx.compose.runtime.u,
        changed: Int,
    ) {
        val resources = composer.consume(LocalContext).resources
        Column(modifier.padding(start = Dp(startPadding), end = Dp(endPadding))) {
            for (row in items.chunked(columns.coerceAtLeast(1))) {
                Row {
                    for (plan in row) {
                        plan as RankedItem
                        Card(onClick = { onSelect(plan) }) {
                            planCard(plan, plan.id() == (item as? RankedItem)?.id(), resources, o3.m.b, composer, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * The page's footer: the get button (enabled as [get] says), then the privacy, terms and
     * subscription-management links, each running its action when tapped.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun infoSection(
        get: LinkItem,
        privacy: LinkItem,
        terms: LinkItem,
        manage: LinkItem,
        modifier: p,
        composer: androidx.compose.runtime.u,
        changed: Int,
    ) {
        Column(modifier) {
            Button(onClick = get.action, enabled = get.enabled) { Text(get.text) }
            Row {
                for (link in listOf(privacy, terms, manage)) {
                    Text(link.text, Modifier.padding(Dp(4f)).clickable(enabled = link.enabled, onClick = link.action))
                }
            }
        }
    }

    /**
     * One pay channel of a plan: its name and amount, outlined while it is the [selected] one.
     * [modifier] is of the program's own modifier type, which the stand-in's layout nodes do not hold.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun channelItem(channel: DisplayPayChannel, selected: Boolean, modifier: Modifier2, composer: androidx.compose.runtime.u, changed: Int) {
        Column(Modifier.border(Dp(1f), if (selected) Color(0xFF0886FB) else Color.Transparent).padding(Dp(8f))) {
            Text(channel.name)
            Text(channel.amount)
        }
    }

    /** Four VIP benefits as a grid of two rows of two. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        first: VipHonorUiState,
        second: VipHonorUiState,
        third: VipHonorUiState,
        fourth: VipHonorUiState,
        modifier: p,
        composer: androidx.compose.runtime.u,
        changed: Int,
    ) {
        Column(modifier) {
            for (pair in listOf(first to second, third to fourth)) {
                Row {
                    for (benefit in listOf(pair.first, pair.second)) {
                        benefitRow(benefit.count, benefit.unit, benefit.content, o3.m.b, composer, 0)
                    }
                }
            }
        }
    }

    /**
     * Paying for a plan: the plan's card, a card per pay channel of [channels] (a click hands the
     * channel to [onSelectChannel]), then cancel ([onCancel]) and pay now ([onPay]).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(
        plan: RankedItem,
        channels: VipPayChannelUiState,
        onPay: () -> Any?,
        modifier: p,
        onCancel: () -> Any?,
        onSelectChannel: (Any?) -> Any?,
        composer: androidx.compose.runtime.u,
        changed: Int,
    ) {
        val resources = composer.consume(LocalContext).resources
        Column(modifier) {
            planCard(plan, true, resources, o3.m.b, composer, 0)
            for (channel in channels.payChannelList) {
                Card(onClick = { onSelectChannel(channel) }) {
                    Text(channel.name)
                    Text(channel.amount)
                }
            }
            Row {
                Button(onClick = { onCancel() }) { Text(resources.getString(R.string.cancel)) }
                Button(onClick = { onPay() }) { Text(resources.getString(R.string.vip_recharge_pay_now)) }
            }
        }
    }
}
