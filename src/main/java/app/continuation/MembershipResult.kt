package app.continuation

import androidx.compose.runtime.b1
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by StateChangeCollector before it waits on its source: hands the duration (in
 * milliseconds) to the holder, so the holder has it before the result exists.
 */
class MembershipResult(
    private val holder: b1,
    private val durationMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.value = durationMillis
    }
}
