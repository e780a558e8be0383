// Stand-in: kotlinx.coroutines' builders under the minified name hf0.f0 that the code's Kotlin files
// call: C is launch (with its default-argument mask), m is coroutineScope, z is isActive; each hands on to
// kotlinx.coroutines.
package hf0

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object f0 {
    /** launch(context, start, block); a null context or start takes launch's default (mask unused). */
    @JvmStatic
    fun C(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** coroutineScope(block). */
    @JvmStatic
    suspend fun <R> m(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /** isActive of the scope: false once it is cancelled. */
    @JvmStatic
    fun z(scope: CoroutineScope): Boolean = scope.isActive

    /** context.cancel(cause): cancels the context's job, if it has one. */
    @JvmStatic
    fun j(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) {
        context[Job]?.cancel(cause)
    }

    /** The context's job (context.job); a context without one throws IllegalStateException. */
    @JvmStatic
    fun u(context: CoroutineContext): Job =
        context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

    /** job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun x(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): kotlinx.coroutines.DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)
}
