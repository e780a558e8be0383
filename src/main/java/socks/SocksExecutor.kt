package socks

import android.os.ParcelFileDescriptor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs the socks tunnel's start, stop and running check on one serial executor, so a start never
 * overlaps a stop. A tunnel still running from an earlier start is stopped before the next one.
 */
class SocksExecutor(
    val executor: ExecutorService,
    val startAction: (ParcelFileDescriptor) -> Boolean,
    val stopAction: () -> Unit,
    val isRunning: () -> Boolean,
) {
    /**
     * Starts the tunnel on pfd and waits for it. A failed start closes pfd; a start that takes
     * longer than START_TIMEOUT_MS fails with TimeoutException.
     */
    fun start(pfd: ParcelFileDescriptor): Result<Unit> {
        val future = executor.submit<Unit> {
            try {
                if (!confirmStopped()) {
                    throw IllegalStateException("Previous Socks tunnel has not stopped")
                }
                if (!startAction.invoke(pfd)) {
                    throw IllegalStateException("Socks native start failed")
                }
            } catch (e: Exception) {
                runCatching { pfd.close() }
                throw e
            }
        }
        return runCatching {
            try {
                future.get(START_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            } catch (e: java.util.concurrent.ExecutionException) {
                throw e.cause ?: e
            } catch (e: java.util.concurrent.TimeoutException) {
                future.cancel(true)
                runCatching { pfd.close() }
                runCatching { executor.submit<Boolean> { confirmStopped() } }
                throw e
            }
        }
    }

    /** Stops a running tunnel; true once it no longer runs. Call on executor. */
    fun confirmStopped(): Boolean {
        if (isRunning.invoke()) {
            stopAction.invoke()
        }
        return !isRunning.invoke()
    }

    companion object {
        const val START_TIMEOUT_MS = 5000L
    }
}
