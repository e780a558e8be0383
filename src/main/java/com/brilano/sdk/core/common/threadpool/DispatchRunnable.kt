/*
 * When run, mode 0 hands the wrapped runnable to RunnableExecutor, while any other mode wraps it
 * in a PrioritizedReportTask offered to the report queue.
 */
package com.brilano.sdk.core.common.threadpool

import app.report4.PrioritizedReportTask
import app.report4.AccessPolicy as ReportTaskQueue

class DispatchRunnable(
    private val runnable: Runnable,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> RunnableExecutor.execute(runnable)
            else -> {
                // The task is built with both arguments null, and only its runnable is set.
                val task = PrioritizedReportTask(null, null)
                task.runnable = runnable
                ReportTaskQueue.queue.offer(task)
            }
        }
    }
}
