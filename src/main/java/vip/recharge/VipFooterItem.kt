/*
 * Composable content that builds the four footer links (get, privacy policy, terms of use and
 * manage subscription) and hands them to RechargeUi.infoSection. Only the get link can be
 * disabled, when planState holds a VipRechargeErrorItemUiState; the other three are always
 * enabled. Each link's action comes from composer.L and is rebuilt and passed to composer.h0 when
 * its inputs changed or L yields o.a: the get action depends on isVip and onSelect, the others
 * only on onSelect.
 */
package vip.recharge

import androidx.compose.runtime.b1
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import app.async.LinkItem
import app.async.RechargeUi
import app.model.RankedItem
import app.model.VipRechargeErrorItemUiState
import com.obsator.R
import com.tencent.minigame_bridge.h
import d2.d_2
import d2.k1_2
import f2.c_2
import io.bidmachine.s2_2
import o3.m

class VipFooterItem(
    @JvmField val isVip: Boolean,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val planState: b1
) : (c_2, u, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: c_2,
        composer: u,
        changed: Int
    ): Any? {
        // Same test as in the plan list: false only for values with bit 0x10 set and bit 0x01
        // clear, such as 16.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val getText = s2_2.A(R.string.vip_get, composer)
            val planState = this.planState
            // Read on each invocation, so the enabled state follows the current planState value.
            val getEnabled = planState.value !is VipRechargeErrorItemUiState
            val isVip = this.isVip
            val getChanged = composer.g(isVip)
            val onSelect = this.onSelect
            // Kotlin's or evaluates both sides, so composer.f(onSelect) is called even when isVip
            // has already changed.
            val getActionChanged = getChanged or composer.f(onSelect)
            var getAction = composer.L()
            val empty = o.a
            if (getActionChanged || getAction === empty) {
                getAction = h(planState, isVip, onSelect, 4)
                composer.h0(getAction)
            }
            val getLink = LinkItem(getText, getEnabled, getAction as () -> Unit)

            val privacyText = s2_2.A(R.string.privacy_policy, composer)
            val privacyChanged = composer.f(onSelect)
            var privacyAction = composer.L()
            if (privacyChanged || privacyAction === empty) {
                // The trailing 0, 1 and 2 give the privacy, terms and manage actions their own
                // FooterLinkAction while they share onSelect and planState.
                privacyAction = FooterLinkAction(onSelect, planState, 0)
                composer.h0(privacyAction)
            }
            val privacyLink = LinkItem(privacyText, true, privacyAction as () -> Unit)

            val termsText = s2_2.A(R.string.vip_recharge_terms_of_use, composer)
            val termsChanged = composer.f(onSelect)
            var termsAction = composer.L()
            if (termsChanged || termsAction === empty) {
                termsAction = FooterLinkAction(onSelect, planState, 1)
                composer.h0(termsAction)
            }
            val termsLink = LinkItem(termsText, true, termsAction as () -> Unit)

            val manageText = s2_2.A(R.string.vip_recharge_manage_subscription, composer)
            val manageChanged = composer.f(onSelect)
            var manageAction = composer.L()
            if (manageChanged || manageAction === empty) {
                manageAction = FooterLinkAction(onSelect, planState, 2)
                composer.h0(manageAction)
            }
            RechargeUi.infoSection(
                getLink,
                privacyLink,
                termsLink,
                LinkItem(manageText, true, manageAction as () -> Unit),
                d_2.q(d_2.p(m.b, 16f, 0f, 2), 0f, 0f, 0f, 20f, 7).b(k1_2.a),
                composer,
                196608
            )
        } else {
            composer.R()
        }
        return Unit
    }
}
