/*
 * Compose modifier element that gives each EndpointType node a dispatcher; on update the node
 * leaves its previous dispatcher's handler list and joins this one, and two elements are equal
 * when their dispatchers are equal.
 */
package app.billing

import androidx.compose.ui.node.ModifierNodeElement

class CachedEventNode(val event: EventDispatcher) : ModifierNodeElement<EndpointType>() {
    override fun create() = EndpointType().apply {
        this.dispatcher = event
    }

    override fun update(node: EndpointType) = node.run {
        dispatcher?.handlers?.remove(this)

        this@CachedEventNode.event.handlers.add(this)
        this.dispatcher = this@CachedEventNode.event
    }

    override fun equals(other: Any?) = this === other || other is CachedEventNode && this.event == other.event

    override fun hashCode(): Int = event.hashCode()
}
