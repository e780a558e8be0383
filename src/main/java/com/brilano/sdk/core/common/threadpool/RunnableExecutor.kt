package com.brilano.sdk.core.common.threadpool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's shared background pool: execute(runnable) runs it on one of its threads. */
object RunnableExecutor {
    private val pool: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "RunnableExecutor").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(runnable: Runnable) {
        pool.execute(runnable)
    }
}
