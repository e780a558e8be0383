// Stand-in for the BidMachine SDK's coroutine task manager (not served; called members only): the
// jobs of the tasks it runs, by task; cancelTask drops a task and cancels its job.
package io.bidmachine.util.taskmanager.coroutine

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class CoroutineTaskManager {
    private val jobs = ConcurrentHashMap<Runnable, Job>()

    fun cancelTask(task: Runnable) {
        jobs.remove(task)?.cancel()
    }
}
