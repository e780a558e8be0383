package app.dispatch

import kotlinx.coroutines.CancellableContinuation

/**
 * A cancellation handler; kind 1 takes a cancelled waiter off a latch (a MultiHandler of kind 2:
 * primary its lock, secondary its waiters), so it is not resumed later.
 */
class WaiterRemoval(private val kind: Int, private val latch: Any?, private val waiter: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> {
                val handler = latch as MultiHandler
                synchronized(handler.primary!!) {
                    @Suppress("UNCHECKED_CAST")
                    (handler.secondary as ArrayList<Any?>).remove(waiter as CancellableContinuation<*>)
                }
            }
        }
    }
}
