package coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] inside a coroutine scope and answers whether it completed: a block that throws
 * (a pager scroll that a drag interrupts) gives false, so the banner loop waits and tries again.
 */
class CatchingBlock(
    private val block: suspend () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching { block() }.isSuccess
}
