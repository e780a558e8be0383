package app.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PollingContext(
    scope: CoroutineScope,
    val currentUserId: () -> Any?,
    val memberIds: () -> List<String?>,
    val reporter: BillingEventHandler,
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
