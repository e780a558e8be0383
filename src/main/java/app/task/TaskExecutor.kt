package app.task

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared background executor for short one-off loads (user agent, locale names, LBS info).
 */
class TaskExecutor private constructor(private val pool: ExecutorService) : Executor {
    override fun execute(command: Runnable) {
        pool.execute(command)
    }

    companion object {
        private val instance = TaskExecutor(Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "TaskExecutor").apply { isDaemon = true }
        })

        @JvmStatic
        fun getInstance(): TaskExecutor = instance
    }
}
