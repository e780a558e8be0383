/*
 * Hosts the VIP top-up screen: onCreate wires back presses, the entry source, lifecycle events and
 * two collectors to VipRechargeViewModel, then shows VipRechargeScreen in a ComposeView. The entry
 * source is parsed again from the current intent by VipEntryRouter each time it is needed, so
 * onNewIntent swaps the intent before reading it. Payment leaves the page by two paths:
 * openPayPage starts PayWebViewActivity for a web order, and launchGooglePay sets up
 * GooglePayManager.client and pays through it. getErrorMessage turns known server codes into
 * strings.
 */
package com.obsator.page.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.billing3.GooglePayManager
import app.callback.Payment2
import app.dispatch7.MultiTypeHolder
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import app.compose.bridge.ViewDisposerProvider
import kotlinx.coroutines.launch
import app.log.VerificationLogger
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import app.vip.VipReportHelper
import vip.recharge.VipRechargeViewModel

class VipRechargeActivity : BaseActivity() {
    internal val logger = VerificationLogger("VipRechargeActivity")
    val viewModel: VipRechargeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 透明状态栏并让布局延伸到状态栏下方
        applyTransparentStatusBar()

        // An enabled back callback takes the press, so the default finish does not run and the
        // view model decides what cancelling does.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.handleUserCancel()
        }

        // Set before the collectors start, so they see the entry source from the first event.
        viewModel.analyticsContext = parseIntentParams()
        // The view model receives this activity's lifecycle events as an observer.
        lifecycle.addObserver(viewModel)
        
        // 监听 VipRechargeViewModel 的数据联动
        lifecycleScope.launch { viewModel.observeRechargeData() }
        
        // 监听 UI 事件
        lifecycleScope.launch { viewModel.observeUiEvents() }

        val composeView = ComposeView(this).apply {
            setViewCompositionStrategy(ViewDisposerProvider.detacher)
            setContent {
                VipRechargeScreen(viewModel)
            }
        }
        setContentView(composeView)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent must be replaced first, because parseIntentParams reads the activity's
        // current intent.
        setIntent(intent)
        viewModel.analyticsContext = parseIntentParams()
        val launchTarget = parseIntentParams()
        // A null entry source never equals RECOVERY, so only that target triggers the extra resume
        // call here.
        if (launchTarget == LaunchTarget.RECOVERY) {
            GooglePayManager.onActivityResumed(this)
        }
    }

    override fun onResume() {
        super.onResume()
        VipReportHelper.reportEventWithDefaults(
            "dt_imp/top_up/scene",
            VipReportHelper.entryParameters(parseIntentParams(), null)
        )
        // Runs on every resume, including the return from PayWebViewActivity or the Play purchase
        // flow.
        GooglePayManager.onActivityResumed(this)
    }

    fun parseIntentParams(): LaunchTarget? {
        return VipEntryRouter.parseEntrySource(intent)
    }

    /**
     * Unknown or null codes give null, leaving the caller to pick any fallback text.
     */
    fun getErrorMessage(errorCode: Int?): String? {
        return when (errorCode) {
            20055 -> getString(R.string.vip_payment_credential_invalid)
            20056 -> getString(R.string.vip_payment_record_conflict)
            20059 -> getString(R.string.vip_payment_order_processing)
            20060 -> getString(R.string.vip_payment_previous_unconfirmed)
            20052 -> getString(R.string.vip_payment_subscription_unavailable)
            30002 -> getString(R.string.vip_payment_result_unavailable)
            else -> null
        }
    }

    /**
     * Opens a created web order's pay page (CreateOrder) in the pay web view; the order is polled
     * when this page is back. The open is recorded against the current order.
     */
    fun openPayPage(payUrl: String) {
        // The key is recorded before launching, so it is set even when the URL is blank or
        // starting the activity throws.
        viewModel.pendingPaymentKey = viewModel.currentOrderTarget?.orderId
        try {
            if (payUrl.isNotBlank()) {
                startActivity(Intent(this, PayWebViewActivity::class.java).setData(Uri.parse(payUrl)))
            }
            // The current order is cleared in every outcome, tagged "empty_url", "router_returned"
            // or "exception" by what happened.
            viewModel.clearCurrentOrder(if (payUrl.isBlank()) "empty_url" else "router_returned", null)
        } catch (error: Exception) {
            viewModel.clearCurrentOrder("exception", error)
        }
    }

    /**
     * Hands a created order's payment (GooglePayReady) to the Play channel. The channel reports the
     * purchase or its failure back to this page's view model through payCallback, which holds this
     * activity.
     */
    fun launchGooglePay(payment: Payment2) {
        val client = GooglePayManager.client
        // Without a client the failure is reported with channelErrorCode and no payment is
        // attempted.
        if (client == null) {
            viewModel.onGooglePayFailed(
                PaymentChannelInternalError(GooglePayManager.channelErrorCode, IllegalStateException("GooglePayManager not initialized"))
            )
            return
        }
        client.orderId = payment.orderId
        client.payParams = payment
        client.activity = this
        // The callback holds this activity with 0 and is set before pay, along with the order id,
        // params and activity.
        client.payCallback = MultiTypeHolder(this, 0)
        // The client's own failCount is passed back into pay.
        client.pay(this, payment, client.failCount)
    }
}
