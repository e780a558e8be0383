package hf0

import java.io.Closeable
import java.util.concurrent.Executor

// Dispatcher that runs its work on an underlying Executor.
abstract class a1 : z(), Closeable {
    /**
     * Subclasses supply the Executor that this dispatcher's work runs on.
     */
    abstract fun s(): Executor
}
