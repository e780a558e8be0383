/*
 * Composable content that renders the recharge settlement list from the current plan in planState
 * and the items of store. The select callback passed to the list is a DispatchLambda over onAction
 * and planState, rebuilt only when composer.f reports that onAction changed or composer.L yields
 * o.a.
 */
package vip.recharge

import androidx.compose.runtime.b1
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import app.async.RechargeUi
import app.model.RankedItem
import app.model.VipRechargeUiState
import d2.d_2
import f2.c_2
import o3.m
import ui.lambda.DispatchLambda

class PlanListItem(
    @JvmField val store: VipRechargeUiState,
    @JvmField val onAction: () -> Unit,
    @JvmField val planState: b1
) : (c_2, u, Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: c_2,
        composer: u,
        i: Int
    ): Any? {
        // The second argument is false only when bit 0x10 is set and bit 0x01 is clear: i = 16
        // gives false, while i = 17 or i = 0 gives true.
        if (composer.O(i and 1, (i and 0x11) != 16)) {
            val plan = planState.value
            val items = store.items
            val onAction = this.onAction
            val changed = composer.f(onAction)
            var onSelect = composer.L()
            // Reuse the remembered select callback unless the action changed
            if (changed || onSelect === o.a) {
                onSelect = DispatchLambda(21, onAction, planState)
                composer.h0(onSelect)
            }
            RechargeUi.settlementList(
                plan,
                items,
                onSelect as (Any?) -> Unit,
                d_2.q(m.b, 0f, 23f, 0f, 0f, 13),
                0f,
                0f,
                0,
                composer,
                3072
            )
        } else {
            composer.R()
        }
        return Unit
    }
}
