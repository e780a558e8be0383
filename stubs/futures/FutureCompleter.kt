// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (its fields are package
// private in the served concurrent-futures 1.0.0) under the name the code gives it
// (futures.FutureCompleter): sets the future's value or failure, or cancels it.
package futures

import java.util.concurrent.CompletableFuture

class FutureCompleter(var future: CompleterFuture?) {
    var tag: Any? = null
    var cancellationFuture: Any? = null
    var attempted: Boolean = false

    fun set(value: Any?): Boolean {
        attempted = true
        val target = future ?: return false
        return target.delegate.complete(value)
    }

    fun setException(error: Throwable): Boolean {
        attempted = true
        val target = future ?: return false
        return target.delegate.completeExceptionally(error)
    }
}

/** The future a completer settles (its delegate holds the result). */
class CompleterFuture(val delegate: CompletableFuture<Any?> = CompletableFuture())
