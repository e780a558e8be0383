package app.bootstrap

import app.dispatch2.DispatchLambda
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Result of one emergency refresh source (0 bootstrap endpoints, 1 Varioqub); the shared
 * counters let the first success, or the last failure, answer the continuation once.
 */
class EmergencyCallback(
    val completed: AtomicBoolean,
    val remaining: AtomicInteger,
    val continuation: DispatchLambda,
    val source: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        BootstrapRouter.completeOnce(completed, remaining, continuation, success)
    }
}
