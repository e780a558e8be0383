/*
 * Supplies a coroutine exception handler that swallows whatever reaches it. Both branches of
 * handleException are empty, and mode only chooses between them, so no exception is logged or
 * rethrown whatever mode is.
 */
package text.font

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Coroutine exception handler that drops every exception it receives.
class ExceptionHandler(key: CoroutineContext.Key<*>, val mode: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    private fun dropException(context: CoroutineContext, exception: Throwable) {
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
