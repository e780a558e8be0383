// Stand-in for the BidMachine SDK's task manager (not served; called members only): a task that can
// also run as a suspend step in the caller's coroutine context.
package io.bidmachine.util.taskmanager

import kotlin.coroutines.CoroutineContext

interface SuspendCancellableTask<T> : Runnable {
    suspend fun runSuspend(context: CoroutineContext): T
}
