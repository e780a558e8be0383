package app.continuation

import androidx.compose.runtime.b1
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by StateChangeCollector once its source has reported: hands the result to the holder.
 * kind 0 is the only one built.
 */
class MembershipInfo(
    private val holder: b1,
    private val result: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.value = result
    }
}
