/*
 * Decides after a payment confirmation whether the paying account now holds an active entitlement.
 * invoke may open one EntitlementObservation per captureStarted flag and closes it early if the
 * account changed or the refresh was refused. It then asks the repository for a forced refresh and
 * checks the resulting state under the repository lock.
 */
package app.vip

import java.util.concurrent.atomic.AtomicBoolean
import app.vip.MembershipResult.MembershipNone

class PaymentConfirmSuspendLambda(
    val captureStarted: AtomicBoolean,
    val accountIdRef: Pair<Long, Long>,
    val repository: VIPStateRepository
) {
    suspend operator fun invoke(orderId: String, accountId: Long?): Boolean {
        var observation: EntitlementObservation? = null
        try {
            // Only the first call with a non-blank order and a known account wins the
            // compareAndSet and opens an observation. If creating the observation fails, the error
            // is logged and invoke continues without one.
            if (!orderId.isBlank() && accountId != null && captureStarted.compareAndSet(false, true)) {
                observation = EntitlementObservation(accountId, orderId, VipReportHelper::reportPaymentEntitlementResult)
            }
        } catch (e: Exception) {
            VipReportHelper.logError(e, "VIPStateRepository.capturePaymentEntitlementRefreshForOrder", "orderId=$orderId")
        }
        val currentAccount = accountIdRef.first
        // For example, accountId 7 while the current uid is 9 closes the observation with
        // "purchase_account_changed".
        if (accountId == null || accountId != currentAccount) {
            observation?.complete(MembershipNone, "purchase_account_changed")
            observation = null
        }
        val forceRefreshGeneration = repository.refreshForAccount(TokenWakeLock.PAYMENT_CONFIRMED, accountIdRef.first, accountIdRef.second, observation)
        if (forceRefreshGeneration == null) {
            observation?.complete(MembershipNone, "account_not_current")
        }
        // All checks run under stateLock so they read one consistent snapshot. The result is true
        // only if the version is still the generation returned by the refresh call.
        return synchronized(repository.stateLock) {
            val currentState = repository.stateFlow.value as? SignedIn
            accountId != null && accountId == accountIdRef.first &&
                forceRefreshGeneration != null &&
                repository.version == forceRefreshGeneration &&
                repository.isCurrentAccount(accountIdRef.second, accountIdRef.first) &&
                currentState != null &&
                currentState.uid == accountIdRef.first &&
                !currentState.isRefreshing &&
                currentState.entitlement is ActiveResult
        }
    }
}
