/*
 * Suspend function object bound to a VipRechargeViewModel: invoked with kind 1, it looks up an
 * active subscription and either cancels it or emits a CancelSubscriptionResult, while any other
 * kind throws. emitPostTask and refreshAll each forward one call to the view model's event flow or
 * refresh routine.
 */
package vip.recharge

import refresh.RefreshRequest
import app.vip.PurchaseRecoveryManager

class SubscriptionFlowLambda(private val viewModel: VipRechargeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** Which flow invoke runs (the launched form): 1 checks for an active subscription to cancel. */
    private var kind: Int = 0

    /**
     * The continuation argument is ignored; the primary constructor alone leaves kind at 0, which
     * invoke rejects.
     */
    constructor(viewModel: VipRechargeViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(viewModel) {
        this.kind = kind
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            1 -> checkActiveSubscription()
            else -> throw IllegalArgumentException("SubscriptionFlowLambda kind $kind")
        }
    }

    /**
     * A null lookup emits a failed result with isManager set; otherwise the found subscriptionId
     * goes to cancelSubscription with true.
     */
    suspend fun checkActiveSubscription() {
        val activeSub = viewModel.blockedByActiveSubscription(false)
        if (activeSub == null) {
            viewModel._eventFlow.emit(
                CancelSubscriptionResult(
                    isSuccess = false,
                    isManager = true
                )
            )
        } else {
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
