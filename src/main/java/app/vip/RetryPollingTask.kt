package app.vip

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryPollingTask private constructor(
    private val mode: Int,
    private val receiver: Any?,
    private val token: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Polling mode: owner is compared with the current user id, and polling stops once they
     * differ.
     */
    internal constructor(context: PollingContext, owner: Any?) : this(0, context, owner)

    constructor(view: View) : this(1, view, null)

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) return runPolling()
        return runViewCheck()
    }

    private suspend fun runPolling() {
        val ctx = receiver as PollingContext
        val userId = ctx.currentUserId
        val ids = ctx.memberIds

        // The attempt number passed to reconcile is 1-based, so the round after the 2 s wait
        // reports 1.
        for ((index, delayValue) in ctx.delays.withIndex()) {
            ctx.delayer(delayValue)

            if (userId() != token) return
            val validIds = ids().filterNotNull()
            // At most the first 20 non-null ids are retried per round.
            val batches = validIds.take(20)
            if (batches.isEmpty()) return

            for (id in batches) {
                if (userId() != token) return
                if (ids().contains(id)) {
                    ctx.reporter(id, token as VipPaymentTrace.ReconciliationSession, index + 1)
                }
            }
            // Stop polling once no pending ids remain.
            if (ids().isEmpty()) return
        }
    }

    private suspend fun runViewCheck() {
        val view = receiver as View
        val delays = longArrayOf(300L, 1000L)

        // Only the first delay is awaited; the check below ends the task either way.
        delay(delays[0])

        if (view.parent == null && view.isShown) {
            throw NullPointerException()
        }
    }
}
