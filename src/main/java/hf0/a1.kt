package hf0

import java.io.Closeable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher

// Dispatcher that runs its work on an underlying Executor.
abstract class a1 : CoroutineDispatcher(), Closeable {
    /**
     * Subclasses supply the Executor that this dispatcher's work runs on.
     */
    abstract fun s(): Executor
}
