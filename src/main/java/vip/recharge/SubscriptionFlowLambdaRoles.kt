// Roles of SubscriptionFlowLambda that nothing builds or calls, set aside unchanged (out of the build).
package vip.recharge

import app.vip.PurchaseRecoveryManager

class SubscriptionFlowLambdaRoles(private val viewModel: VipRechargeViewModel) {

    suspend fun collectRecoveryEvents() {
        // Suspends while collecting and returns only when eventFlow completes.
        PurchaseRecoveryManager.eventFlow.collect(RecoveryCollector(viewModel))
    }
}
