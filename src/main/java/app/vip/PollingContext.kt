package app.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class PollingContext(
    scope: CoroutineScope,
    val currentUserId: () -> Any?,
    val memberIds: () -> List<String?>,
    // Reconciles one order for the account that started the polling, with the 1-based round
    // (ComponentFactory passes VipPaymentTrace::reconcileOrder).
    val reporter: suspend (String, VipPaymentTrace.ReconciliationSession, Int) -> Unit,
) {
    val scope: CoroutineScope = scope
    var job: Job? = null
    var lastResult: Any? = null
    val delayer: suspend (Long) -> Unit = { delay(it) }
    /**
     * Five rounds, each waiting after the previous: 2 s, 1, 2, 5, then 10 min.
     */
    val delays: List<Long> = listOf(2_000L, 60_000L, 120_000L, 300_000L, 600_000L)
}
