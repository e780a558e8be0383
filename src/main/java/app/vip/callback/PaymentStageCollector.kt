/*
 * Turns each payment stage emitted by the VIP recharge view model into a UI reaction on the
 * hosting activity: a toast, a confirm or alert dialog, opening an external payment page, or
 * starting a Google Play billing purchase. PaymentStageCollector is a FlowCollector, so emit runs
 * once per stage inside the collecting coroutine and branches on the stage's type. For a billing
 * purchase it writes the order, callback and activity into the shared GooglePayManager client and
 * raises its pay sequence under a lock. If the billing connection is not yet ready, the purchase
 * is deferred until it is. Several failure stages show nothing while the view model reports a
 * region change.
 */
package app.vip.callback

import androidx.compose.foundation.lazy.layout.m1_2
import callbacks.ActivityCallback
import com.obsator.R
import vip.recharge.AlreadySubscribed
import vip.recharge.CancelSubscriptionResult
import vip.recharge.CreateOrder
import vip.recharge.ErrorMsg
import vip.recharge.GooglePayFailed
import vip.recharge.GooglePayReady
import vip.recharge.GooglePayRecoveryFailed
import vip.recharge.GoogleSubscriptionStage
import vip.recharge.IdleEvent
import vip.recharge.PaymentCancelledStage
import vip.recharge.PollingOrder
import vip.recharge.PollingResultStage
import vip.recharge.ProductDisplayErrorStage
import com.obsator.compose.pages.vip.VipPaymentStageBack
import com.obsator.googlepay.base.BillingUnavailableException
import com.obsator.googlepay.base.ItemUnavailableException
import com.obsator.googlepay.base.PayFailedException
import com.obsator.googlepay.base.PayServiceNotSupportedException
import com.obsator.googlepay.base.PayServiceTransientException
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.obsator.googlepay.base.ProductNotFoundException
import com.obsator.googlepay.base.PurchaseConfirmException
import com.obsator.page.vip.VipRechargeActivity
import com.obsator.vip.VIPPaymentBusinessException
import app.dialog.DialogHelper
import app.billing3.GooglePayManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.toast.LoadingState
import app.toast.LoadingToast
import router.ExternalRouter
import strings.nonBlankOrNull
import app.format.AigcToastUtil
import toast.ToastType
import viptrace.AppLog
import app.vip.VipPaymentTrace

/**
 * 支付阶段收集器
 *
 * 负责收集和处理支付流程中的各种阶段事件，并根据不同阶段执行相应的 UI 操作。
 */
class PaymentStageCollector(private val activity: VipRechargeActivity) : FlowCollector<VipPaymentStageBack> {
    /**
     * Each stage is handled on its own and holds no state between calls. Only PollingOrder and
     * AlreadySubscribed open a dialog, and every other stage gives at most one toast or a
     * navigation.
     */
    override suspend fun emit(value: VipPaymentStageBack) {
        activity.logger.d("paymentStage stage=${value::class.simpleName}")
        when (value) {
            is IdleEvent -> {
                AigcToastUtil.showToast(activity,R.string.vip_recharge_order_checking_message,ToastType.Text)
            }

            is PaymentCancelledStage -> {
                LoadingToast.showFail(activity.getString(R.string.vip_recharge_order_pay_cancelled))
            }

            is ProductDisplayErrorStage -> {
                LoadingToast.showFail(activity.getString(R.string.vip_recharge_product_display_error))
            }

            is PollingResultStage -> {
                activity.logger.d("pollingResult status=${value.status}")
                // 4: paid, 5: cancelled, 6: expired, anything else: failed
                when (value.status) {
                    4 -> {
                        LoadingToast.show(activity.getString(R.string.vip_recharge_order_pay_success), LoadingState.SUCCESS)
                    }

                    5 -> {
                        LoadingToast.showFail(activity.getString(R.string.vip_recharge_order_pay_cancelled))
                    }

                    6 -> {
                        LoadingToast.showFail(activity.getString(R.string.vip_recharge_order_expired))
                    }

                    else -> {
                        LoadingToast.showFail(activity.getString(R.string.vip_recharge_order_pay_failed))
                    }
                }
            }

            is PollingOrder -> {
                // When canPollOrder rejects the order, the stage is dropped with no dialog and no
                // toast.
                if (activity.getViewModel().canPollOrder(value)) {
                    DialogHelper.showConfirm(
                        context = activity,
                        title = activity.getString(R.string.vip_recharge_order_checking_title),
                        message = activity.getString(R.string.vip_recharge_order_checking_message),
                        confirmText = activity.getString(R.string.vip_recharge_order_check_confirm),
                        cancelText = activity.getString(R.string.cancel),
                        onConfirm = m1_2(6, activity, value),
                    )
                }
            }

            is GooglePayReady -> {
                val viewModel = activity.getViewModel()
                // A region change stops the purchase before the client is touched. The error goes
                // to handlePayError, and the GooglePayFailed and GooglePayRecoveryFailed branches
                // below return silently while the flag stays set.
                if (viewModel.isRegionChanged.value) {
                    viewModel.handlePayError(IllegalStateException("payment_region_changed"))
                    return
                }
                val order = value.order
                val callback = ActivityCallback(activity, 7)
                val client = GooglePayManager.client
                if (client == null) {
                    androidx.core.widget.k.J(
                        true,
                        "GooglePayManager",
                        "pay failed: GooglePayManager not initialized, orderId={}",
                        arrayOf<Any?>(order.orderId),
                    )
                    // currentTraceId is only updated further down, so this error carries the trace
                    // id of the previous purchase, not of this order.
                    val error = PaymentChannelInternalError(
                        GooglePayManager.currentTraceId,
                        IllegalStateException("GooglePayManager not initialized"),
                    )
                    viewModel.handlePayError(error)
                    return
                }
                // Set before logging and launching, so anything recorded for this attempt carries
                // the new order's trace id.
                GooglePayManager.currentTraceId = order.traceId
                client.logger.log(
                    4,
                    "\u53d1\u8d77\u652f\u4ed8 - productId:${order.productId}, channelProductId:${order.channelProductId}",
                )
                // The client is a shared singleton. These four fields are overwritten for every
                // purchase, so a later GooglePayReady replaces the order, callback and activity of
                // an earlier one.
                client.orderId = order.orderId
                client.callback = callback
                client.order = order
                client.activity = activity
                // The read and the increment happen under the client's lock, so two purchases can
                // never get the same number. For example, if paySeq is 3, it becomes 4 and 4 is
                // passed to launchBilling as this attempt's sequence.
                val seq = synchronized(client) {
                    val next = client.paySeq + 1
                    client.paySeq = next
                    next
                }
                // ready exposes isCompleted and join, so it behaves like a Job. When it has
                // completed, billing starts directly in the collector's coroutine.
                if (client.connection.ready.isCompleted) {
                    client.launchBilling(activity, order, seq)
                } else {
                    // Billing connection not ready yet: start the purchase once it is
                    client.pendingPay = true
                    // This runs in the client's own scope, not the collector's. Cancelling the
                    // collector, for example when the lifecycle stops, does not cancel the
                    // deferred launch, and the captured seq still identifies this attempt.
                    client.scope.launch {
                        client.connection.ready.join()
                        client.launchBilling(activity, order, seq)
                    }
                }
            }

            is CancelSubscriptionResult -> {
                val isProcessing = value.isProcessing
                val isMigration = value.isMigration
                val isEntitlementRecycled = value.isEntitlementRecycled
                val errorMsg = value.errorMsg
                // The branches are checked in order, so isProcessing wins even when isMigration is
                // true. With isMigration false, a blank errorMsg and isEntitlementRecycled true,
                // the else branch shows the operation-failed string.
                when {
                    isProcessing -> {
                        AigcToastUtil.showToast(activity,R.string.vip_recharge_subscription_cancel_processing,ToastType.Text)
                    }
                    isEntitlementRecycled && isMigration -> {
                        LoadingToast.show(activity.getString(R.string.vip_recharge_subscription_cancel_operation_success), LoadingState.SUCCESS)
                    }
                    !isEntitlementRecycled && isMigration -> {
                        LoadingToast.show(activity.getString(R.string.vip_recharge_subscription_cancel_success), LoadingState.SUCCESS)
                    }
                    else -> {
                        // A server message is preferred. Only when errorMsg gives no non-blank
                        // text does the recycled flag choose between the two local failure
                        // strings.
                        val msg = errorMsg.nonBlankOrNull() ?: if (isEntitlementRecycled) {
                            activity.getString(R.string.vip_recharge_subscription_cancel_operation_failed)
                        } else {
                            activity.getString(R.string.vip_recharge_subscription_cancel_failed)
                        }
                        LoadingToast.showFail(msg)
                    }
                }
            }

            is AlreadySubscribed -> {
                DialogHelper.showAlert(
                    context = activity,
                    title = null,
                    message = activity.getString(R.string.vip_recharge_subscription_exists_message),
                    confirmText = activity.getString(R.string.vip_recharge_subscription_exists_confirm),
                    onConfirm = m1_2(7, activity, value.subscriptionInfo),
                )
            }

            is GoogleSubscriptionStage -> {
                LoadingToast.showFail(activity.getString(R.string.vip_recharge_google_subscription_not_expired))
            }

            is GooglePayFailed -> {
                if (activity.getViewModel().isRegionChanged.value) {
                    return
                }
                val error = value.error
                // The business code's mapped message takes priority. Only when getErrorMessage
                // returns null is the text chosen by the type of the wrapped channel error, or by
                // the raw error if there is no business wrapper. For example, an unmapped
                // PurchaseConfirmException shows the generic pay-failed string.
                val businessException = error as? VIPPaymentBusinessException
                val nativeError = businessException?.channelError ?: error
                val message = activity.getErrorMessage(businessException?.code)
                    ?: when (nativeError) {
                        is PayServiceNotSupportedException -> activity.getString(R.string.vip_recharge_play_update_required)
                        is ItemUnavailableException,
                        is ProductNotFoundException -> activity.getString(R.string.vip_recharge_order_product_unavailable)
                        is BillingUnavailableException -> activity.getString(R.string.vip_recharge_billing_unavailable)
                        is PayServiceTransientException -> activity.getString(R.string.network_issue_retry)
                        is PaymentChannelInternalError,
                        is PayFailedException,
                        is PurchaseConfirmException -> activity.getString(R.string.vip_recharge_order_pay_failed)
                        else -> value.message.nonBlankOrNull() ?: activity.getString(R.string.vip_recharge_order_pay_failed)
                    }
                LoadingToast.showFail(message)
            }

            is CreateOrder -> {
                val viewModel = activity.getViewModel()
                // The payment key is recorded from currentOrderTarget before navigation is
                // attempted, so it is set even if opening the page fails.
                viewModel.pendingPaymentKey = viewModel.currentOrderTarget?.orderId
                viewModel.currentOrder?.let { VipPaymentTrace.reconcileOrder(it.orderId, "external_page_open_requested") }
                try {
                    // A blank url skips navigation but is still recorded as "empty_url". Because
                    // url is non-null, isBlank is called on it directly.
                    value.url.nonBlankOrNull()?.let { url ->
                        ExternalRouter.openUrl(activity, url)
                    }
                    activity.getViewModel().snapshotSeq(if (value.url.isBlank()) "empty_url" else "router_returned", null)
                } catch (error: Exception) {
                    activity.getViewModel().snapshotSeq("exception", error)
                    AppLog.reportError(error, "VipRechargeActivity.paymentStageBack", "External payment navigation failed")
                }
            }

            is GooglePayRecoveryFailed -> {
                if (activity.getViewModel().isRegionChanged.value) {
                    return
                }
                // Only a business code with a mapped message changes the text; any other error
                // shows the generic restore-failed string.
                LoadingToast.showFail(
                    activity.getErrorMessage((value.error as? VIPPaymentBusinessException)?.code)
                        ?: activity.getString(R.string.vip_recover_restore_failed),
                )
            }

            is ErrorMsg -> {
                // The raw message is shown only when the code has no mapped text.
                LoadingToast.showFail(activity.getErrorMessage(value.code) ?: value.message)
            }
        }
    }

}
