// Stand-in for the BidMachine SDK's task runner (the SDK is not served: called members only). runTask
// runs the task it is given (a Runnable or a function of no arguments) and gives back its result (null
// for a Runnable or no task).
package io.bidmachine

class TaskRunner {
    suspend fun runTask(task: Any?): Any? = when (task) {
        null -> null
        is Runnable -> {
            task.run()
            null
        }
        is Function0<*> -> task.invoke()
        else -> throw IllegalArgumentException("not a task: $task")
    }
}
