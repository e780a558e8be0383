// Stand-in for the BidMachine SDK's mean-background task runner (the SDK is not served: called members
// only). runTask runs the task it is given (a Runnable or a function of no arguments) on the runner's
// context (a background one by default) and gives back its result (null for a Runnable or no task).
package io.bidmachine.rendering.internal.meanbackground

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRunner(private val context: CoroutineContext = Dispatchers.Default) {
    suspend fun runTask(task: Any?): Any? = withContext(context) {
        when (task) {
            null -> null
            is Runnable -> {
                task.run()
                null
            }
            is Function0<*> -> task.invoke()
            else -> throw IllegalArgumentException("not a task: $task")
        }
    }
}
