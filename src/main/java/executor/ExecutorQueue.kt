package executor

/** An executor that takes work in order: each task queued runs after the ones before it. */
interface ExecutorQueue {
    fun enqueue(task: Runnable)
}
