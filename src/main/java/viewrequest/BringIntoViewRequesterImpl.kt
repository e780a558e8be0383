package viewrequest

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import relocation.requestBringIntoView

/**
 * [BringIntoViewRequester] that passes each request on to its [BringIntoViewRequesterNode]s.
 */
class BringIntoViewRequesterImpl : BringIntoViewRequester {

    /**
     * The [BringIntoViewRequesterNode]s that each request is passed on to, one after another.
     */
    val requesters = mutableVectorOf<BringIntoViewRequesterNode>()

    /**
     * Nodes are asked in vector order, and each request completes before the next node is asked. A
     * null rect is passed on unchanged.
     */
    override suspend fun bringIntoView(rect: Rect?) {
        val children = requesters
        children.forEach { requester ->
            with(requester) { requestBringIntoView { rect } }
        }
    }
}
