package app.http

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs HTTP calls on a shared background pool. */
class CallDispatcher(private val executor: ExecutorService) {
    fun call(call: Runnable) {
        executor.execute(call)
    }

    companion object {
        @JvmField
        val shared = CallDispatcher(Executors.newCachedThreadPool { r -> Thread(r, "http-call").apply { isDaemon = true } })
    }
}
