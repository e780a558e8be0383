/*
 * Runs one purchase through confirmAndPoll while holding the view model's recoveryMutex, so runs
 * never overlap. It joins any pending orderPollJob before and after confirming, and acts only
 * while the sync snapshot version equals the captured request version. Non-cancellation failures
 * reach onGooglePayFailed under the same version check. Cleanup then drops the token and
 * recomputes _isOrderInFlight.
 */
package vip.recharge

import app.vip.PurchaseRecoveryManager
import app.account.SessionSnapshot
import app.registry.TabRegistry
import app.callback.PayPurchase
import kotlinx.coroutines.CancellationException

class ProcessPaymentLambda(
    private val vm: VipRechargeViewModel,
    private val request: SessionSnapshot?,
    private val paymentItemArg: PayPurchase
) {
    /**
     * Passed to confirmAndPoll; nothing in this class assigns it, so it stays false.
     */
    private var isRecovery: Boolean = false

    suspend fun process() {
        val token = paymentItemArg.token
        val mutex = vm.recoveryMutex
        try {
            mutex.lock()
            try {
                vm.orderPollJob?.join()
                // Only proceed while the current snapshot still matches the request
                val version = TabRegistry.syncRepository?.snapshot?.version
                // If request and the repository snapshot are both null, null == null holds and the
                // payment still proceeds.
                if (version == request?.version) {
                    vm.confirmAndPoll(paymentItemArg, isRecovery)
                    vm.orderPollJob?.join()
                }
            } finally {
                mutex.unlock(null)
            }
        } catch (e: Exception) {
            // Rethrown so a cancelled coroutine propagates instead of being reported as a payment
            // failure.
            if (e is CancellationException) throw e
            val version = TabRegistry.syncRepository?.snapshot?.version
            if (version == request?.version) {
                vm.onGooglePayFailed(e)
            }
        } finally {
            // Runs on every exit path, so the token never stays in recoveredOrders.
            vm.recoveredOrders.remove(token)
            if (!vm.blockedOrderIds.contains(token)) {
                PurchaseRecoveryManager.consumePendingToken(token)
            }
            val hasOrders = !vm.recoveredOrders.isEmpty()
            // Example: with tokens A and B recovered, finishing A leaves B in recoveredOrders, so
            // the flag stays true.
            vm._isOrderInFlight.value = hasOrders
        }
    }
}
