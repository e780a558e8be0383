package com.tencent.minigame_bridge

import android.content.Context
import com.tencent.minigame.wrapper.extendcommon.InitResultListener

/**
 * A main-thread step of the mini-game module flow, picked by [kind]:
 * 2 hands an install result (success, message) to the completion that was saved, when there is one;
 * 5 downloads and installs the mini-game module (showing the download screen when asked) and hands
 * its result (success, message) to the module-ready callback;
 * 4 (the VIP recharge page's get button) hands the chosen plan to the page's callback as a payment.
 */
class h(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val completion = first as ((Any?, Any?) -> Any?)?
                completion?.invoke(second as Boolean, third as String?)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onModuleReady = first as (Any?, Any?) -> Any?
                val context = second as Context
                val showLoading = third as Boolean
                WxaApiManager.downloadModule(context, showLoading, object : InitResultListener {
                    override fun onResult(success: Boolean, errMsg: String?) {
                        onModuleReady(success, errMsg)
                    }
                })
            }
            4 -> {
                // The VIP recharge page's get button (VipFooterItem): the chosen plan, as a
                // payment of the plan's channel, to the page's callback.
                @Suppress("UNCHECKED_CAST")
                val onSelect = third as (Any?) -> Unit
                val plan = (first as androidx.compose.runtime.b1).value as app.model.RankedItem
                onSelect(if (plan is app.model.VipRechargeGoogleItemUiState) vip.recharge.PayGoogle(plan) else vip.recharge.Pay(plan))
            }
            else -> throw IllegalArgumentException("h kind $kind")
        }
        return Unit
    }
}
