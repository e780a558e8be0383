package vip.recharge

import refresh.RefreshRequest
import app.vip.PurchaseRecoveryManager

class SubscriptionFlowLambda(private val viewModel: VipRechargeViewModel) {

    suspend fun checkActiveSubscription() {
        // With no active subscription, nothing is cancelled. A failed result with isManager true
        // is emitted instead.
        val activeSub = viewModel.blockedByActiveSubscription(false)
        if (activeSub == null) {
            viewModel._eventFlow.emit(
                CancelSubscriptionResult(
                    isSuccess = false,
                    isManager = true
                )
            )
        } else {
            // Cancels using the id of the subscription that was found.
            viewModel.cancelSubscription(activeSub.subscriptionId, true)
        }
    }

    suspend fun emitPostTask() {
        viewModel._eventFlow.emit(PurchasePending)
    }

    suspend fun refreshAll() {
        viewModel.refreshAllData(RefreshRequest)
    }
}
