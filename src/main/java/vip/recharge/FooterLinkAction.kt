package vip.recharge

import androidx.compose.runtime.b1

/**
 * A tap on one footer link of the VIP recharge page (VipFooterItem): hands the page's [onSelect]
 * the link, [link] being its number (0 privacy, 1 terms, 2 manage subscription).
 */
class FooterLinkAction(
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val planState: b1,
    @JvmField val link: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(FooterLink.values()[link])
    }
}
