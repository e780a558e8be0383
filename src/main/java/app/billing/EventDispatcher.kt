/*
 * Keeps the EndpointType handlers registered by modifier nodes and, on dispatchAll, has each one
 * in list order ensure its event is sent for the given bounds.
 */
package app.billing

import androidx.compose.runtime.collection.mutableVectorOf
import callbacks.BoundCallback
import dispatch.ensureEventSent
import geometry.Bounds

class EventDispatcher {
    val handlers = mutableVectorOf<EndpointType>()

    /**
     * 分发事件.
     */
    suspend fun dispatchAll(c: Bounds?) {
        handlers.forEach { handler ->
            handler.ensureEventSent(BoundCallback(c, 3))
        }
    }
}
