package app.monitor5

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background executor that the client-channel requests (ExpTask) run on. */
object TaskExecutor {
    private val pool: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "RequestExecutor").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) = pool.execute(task)

    @JvmStatic
    fun submit(task: Runnable) = pool.submit(task)

    @JvmStatic
    fun runInBackground(block: () -> Unit) = pool.execute(block)
}
