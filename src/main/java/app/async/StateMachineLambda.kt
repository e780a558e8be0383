package app.async

import app.auth.ScreenState
import kotlin.coroutines.Continuation

/**
 * Suspend blocks run in an Effects scope, by [kind]. Kind 22 (ChannelSuspendTask's default kind):
 * [block] is run on the scope's database (ScreenState.database), the scope and no third value.
 */
class StateMachineLambda(
    private val block: (Any?, Any?, Any?) -> Any?,
    private val screen: ScreenState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        22 -> block(screen.database, scope, null)
        else -> throw IllegalStateException("StateMachineLambda kind $kind")
    }
}
