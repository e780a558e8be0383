package app.vip

import app.registry.TabRegistry

/**
 * The payment-cancel tracker's command that binds user [userId] (AppScopes.bindUser; the tracker
 * kind, 4, of androidx.compose.runtime.d_2, whose other kinds are compose roles). When the signed-in
 * account is this user and the id is neither blank nor 0, the pending orders this user left behind
 * in other processes are cancelled as abnormal_exit; the records of this process are kept.
 */
class BindUserCommand(private val userId: Long) : (PendingPaymentTracker) -> Any? {
    override fun invoke(tracker: PendingPaymentTracker): Any? {
        val current = TabRegistry.syncRepository?.currentState ?: return Unit
        if (current.userId != userId) return Unit
        val uid = userId.toString()
        if (uid.isBlank() || uid == "0") return Unit
        // Compared as strings, so the uid field must hold the id in decimal, e.g. 42 matches "42".
        tracker.pendingRecords
            .filter { it.processId != tracker.processId && it.fields["uid"] == uid }
            .forEach { tracker.cancel(it.orderId, "abnormal_exit") }
        return Unit
    }
}
