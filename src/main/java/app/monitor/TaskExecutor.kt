package app.monitor

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The monitor SDK's worker: one background thread that runs the metric tasks (report queue drains,
 * MetricSendTask's collect/send loop, the monitor's report and session tasks) in order, now or
 * after a delay in milliseconds.
 */
object TaskExecutor {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "MonitorWorker").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)

    @JvmStatic
    fun schedule(task: Runnable, delayMillis: Long) {
        executor.schedule(task, delayMillis.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = schedule(task, delayMillis)
}
