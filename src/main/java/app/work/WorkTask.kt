package app.work

import app.credentials.SignalCallback
import java.util.concurrent.Executor

/**
 * Work handed to [executor]: kind 26 (app.callbacks2.CancelSignalAction) tells [callback] that the
 * credential request finished, with no result, on the executor the caller gave.
 */
class WorkTask(
    val kind: Int,
    private val executor: Executor,
    private val callback: SignalCallback,
) : () -> Unit {
    override fun invoke() {
        executor.execute { callback.onResult(null) }
    }
}
