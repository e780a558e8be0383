package com.obsator.page.vip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.RankedItem
import app.model.VipRechargeGoogleItemUiState
import app.model.VipRechargeItemUiState
import app.vip.VipReportHelper
import com.obsator.R
import com.obsator.googlepay.base.PaymentCanceledException
import vip.recharge.AlreadySubscribed
import vip.recharge.CreateOrder
import vip.recharge.ErrorMsg
import vip.recharge.GooglePayFailed
import vip.recharge.GooglePayReady
import vip.recharge.GooglePayRecoveryFailed
import vip.recharge.LoadFailed
import vip.recharge.Mode
import vip.recharge.PurchasePending
import vip.recharge.RedirectEvent
import vip.recharge.VipRechargeViewModel

/**
 * The VIP recharge page: the plans of rechargeUiState, the page event that observeUiEvents keeps
 * (tap to dismiss), and the privacy / terms / subscription-management links. A Play plan's card and
 * a web plan's pay channel start its purchase through the view model.
 */
@Composable
fun VipRechargeScreen(viewModel: VipRechargeViewModel) {
    val context = LocalContext.getCurrent(currentComposer, 0)
    val uiState = viewModel.rechargeUiState.collectAsState().value
    val event = viewModel.uiEvent.collectAsState().value
    val inFlight = viewModel.isOrderInFlight.collectAsState().value
    if (viewModel.closeRequested.collectAsState().value) {
        SideEffect { (context as? Activity)?.finish() }
    }
    // A created order's payment goes to the Play channel, or a web order's pay page opens, once;
    // the event is not shown.
    if (event is GooglePayReady) {
        SideEffect {
            viewModel.dismissUiEvent()
            (context as? VipRechargeActivity)?.launchGooglePay(event.payment)
        }
    }
    if (event is CreateOrder) {
        SideEffect {
            viewModel.dismissUiEvent()
            (context as? VipRechargeActivity)?.openPayPage(event.payUrl)
        }
    }
    val channels = viewModel.payChannelUiState.collectAsState().value.payChannelList

    fun openUrl(url: String?, eventName: String?) {
        if (url.isNullOrBlank()) return
        eventName?.let { VipReportHelper.reportEvent(it, VipReportHelper.entryParameters(viewModel.analyticsContext, null)) }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        uiState.list.forEach { item ->
            planCard(context.resources, item, viewModel)
            // A plan paid outside Google Play: its pay channels, each with its amount.
            if (item is VipRechargeItemUiState) {
                channels.filter { it.productId == item.product.productId }.forEach { channel ->
                    Text(
                        text = "${channel.displayName()}  ${channel.amount}",
                        modifier = Modifier.fillMaxWidth().padding(8.dp).clickable { viewModel.pay(channel) },
                    )
                }
            }
        }
        if (inFlight) {
            Text(text = context.getString(R.string.vip_recharge_order_checking_message))
        }
        event?.let { shown ->
            Text(
                text = eventMessage(context, shown),
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { viewModel.dismissUiEvent() },
                color = Color.Red,
            )
            if (shown is RedirectEvent || shown is AlreadySubscribed) {
                Text(
                    text = context.getString(R.string.vip_recharge_manage_subscription),
                    modifier = Modifier.padding(vertical = 8.dp).clickable { openUrl(uiState.manageUrl, null) },
                )
            }
        }
        Text(
            text = context.getString(R.string.privacy_policy),
            modifier = Modifier.padding(vertical = 4.dp).clickable { openUrl(uiState.privacyUrl, "dt_clck/top_up/privacy_policy") },
        )
        Text(
            text = context.getString(R.string.vip_recharge_terms_of_use),
            modifier = Modifier.padding(vertical = 4.dp).clickable { openUrl(uiState.useUrl, "dt_clck/top_up/terms_of_use") },
        )
    }
}

/** One plan: name, price per period, the discount title and the renewal details; a tap reports the product
 * and, for a Play product, starts its purchase. */
@Composable
fun planCard(resources: android.content.res.Resources, item: RankedItem, viewModel: VipRechargeViewModel) {
    Card(
        onClick = {
            VipReportHelper.reportEvent(
                "dt_clck/top_up/product",
                VipReportHelper.entryParameters(viewModel.analyticsContext, item.id()),
            )
            (item as? VipRechargeGoogleItemUiState)?.let { viewModel.payGoogle(it) }
        },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    ) {
        Text(text = "${item.name()} / ${item.localizedLabel(resources)}")
        Text(text = item.summary())
        item.title()?.let { Text(text = it) }
        Text(text = item.average())
        Text(text = item.localizedDescription(resources))
    }
}

/** The text of a page event; the server's message for codes the activity has no text for. */
private fun eventMessage(context: android.content.Context, event: Mode): String = when (event) {
    is ErrorMsg -> (context as? VipRechargeActivity)?.getErrorMessage(event.code) ?: event.msg
    is GooglePayFailed -> context.getString(
        if (event.error is PaymentCanceledException) R.string.vip_recharge_order_pay_cancelled else R.string.vip_recharge_order_pay_failed
    )
    is GooglePayRecoveryFailed -> context.getString(R.string.vip_recharge_order_pay_failed)
    is AlreadySubscribed -> context.getString(R.string.vip_recharge_google_subscription_not_expired)
    is RedirectEvent -> context.getString(R.string.vip_recharge_manage_subscription_after)
    is PurchasePending -> context.getString(R.string.vip_recharge_order_checking_message)
    is LoadFailed -> context.getString(R.string.vip_recharge_billing_unavailable)
    else -> event.toString()
}
