package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A callback with no argument; kind picks the body: 28 is an input method session's
 * connection-closed callback, which cancels the platform session's scope (the session ends with
 * its connection).
 */
class InitTask(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            28 -> (target as? CoroutineScope)?.cancel()
        }
        return Unit
    }
}
