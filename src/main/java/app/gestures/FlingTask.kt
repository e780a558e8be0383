package app.gestures

import androidx.compose.foundation.gestures.ScrollableNode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The fling a scrollable node launches when a drag stops (app.compose.ScrollableFunctionReference
 * builds it with kind 1): the node's scrolling logic flings with the packed velocity.
 */
class FlingTask(
    private val node: ScrollableNode,
    private val velocity: Long,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.L.onDragStopped(velocity)
    }
}
