package com.seldenia.booster.utils

import booster.request.ReportDispatcher
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * Reports a task that a booster pool rejected (0 serial, 1 io, 2 cached) and runs it on the
 * fallback handler thread, unless the pool was shut down.
 */
class PoolRejectionHandler(private val poolType: Int) : RejectedExecutionHandler {
    override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
        val pool = when (poolType) {
            0 -> "serialExecutor"
            1 -> "ioExecutor"
            else -> "cachedExecutor"
        }
        ReportDispatcher.reportDefaultMonitor2(
            "huhubooster.thread_pool_reject",
            mapOf("booster_msg" to "$pool reject task"),
        )
        if (!executor.isShutdown) {
            BoosterExecutors.handler.post(runnable)
        }
    }
}
