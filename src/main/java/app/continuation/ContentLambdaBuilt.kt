package app.continuation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.b1
import app.model.VipRechargeUiState
import com.obsator.swtich.UiLambda
import vip.recharge.PlanListItem
import vip.recharge.VipFooterItem
import vip.recharge.VipSingletons

/**
 * The constructor sets switchCount to 0 or 1. Each field is stored as Any? and cast back in
 * invoke, so the types passed to a constructor must match that branch's casts. The VIP recharge
 * content (SubscriptionPageLambda) is the one built; the editor-layout branch (switchCount 0) and
 * its constructor stand aside in ContentLambdaRoles.
 */
class ContentLambda : (Any?) -> Any? {
    val switchCount: Int
    val source: Any?
    val state: Any?
    val controller: Any?
    val value: Any?
    val enabled: Boolean
    val callback: Any?

    constructor(
        value: b1,
        source: ArrayList<*>,
        controller: () -> Any?,
        callback: (Any?) -> Any?,
        state: VipRechargeUiState,
        enabled: Boolean
    ) {
        // This constructor is for the VIP recharge content branch.
        switchCount = 1
        this.source = source
        this.state = state
        this.controller = controller
        this.value = value
        this.enabled = enabled
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (switchCount) {
            else -> {
                val items = source as ArrayList<*>
                val uiState = state as VipRechargeUiState
                val action = controller as () -> Any?
                val selection = value as b1
                val handler = callback as (Any?) -> Any?
                val scope = input as LazyListScope
                // Four pieces are added in this order: background, item list, plan list, footer.
                // PlanListItem gets the state and action, VipFooterItem gets enabled and the
                // handler, and both share selection.
                d8.i.e(scope, VipSingletons.backgroundLambda)
                d8.i.e(scope, i3.h(-1300748919, true, UiLambda(items, 5)))
                d8.i.e(scope, i3.h(-2130397912, true, PlanListItem(uiState, action as () -> Unit, selection)))
                d8.i.e(scope, i3.h(1334920391, true, VipFooterItem(enabled, handler as (Any?) -> Unit, selection)))
                return Unit
            }
        }
    }
}
