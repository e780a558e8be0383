package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/** One running session: the job that runs it and the value its initializer made. */
class SessionEntry(val job: Job?, val value: Any?)

/**
 * Runs a session that cancels the previous one: makes the session's value with [initializer] in
 * the caller's scope, puts it in [current], cancels and awaits the session it replaced, then runs
 * [body] until it ends.
 */
class o0(
    private val initializer: (Any?) -> Any?,
    private val current: AtomicReference<Any?>,
    private val body: suspend (CoroutineScope) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = SessionEntry(scope.coroutineContext[Job], initializer.invoke(scope))
        val previous = current.getAndSet(entry) as SessionEntry?
        previous?.job?.cancelAndJoin()
        body.invoke(scope)
    }
}
