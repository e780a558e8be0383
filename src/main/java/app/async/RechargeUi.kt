package app.async

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListItemScope
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.model.RankedItem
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
}
