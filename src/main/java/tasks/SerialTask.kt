package tasks

import java.util.concurrent.Executor

/** A task that a serial runner hands to its single-threaded executor, one after another. */
abstract class SerialTask : Runnable {
    /** Runs this task on [executor]. */
    fun executeOnExecutor(executor: Executor) {
        executor.execute(this)
    }
}
