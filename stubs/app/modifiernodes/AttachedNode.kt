// Stand-in for a Jetpack Compose UI input modifier node (not served): events handed to it while
// attached are kept in order for its handler.
package app.modifiernodes

import app.events.NodeEvent
import app.modifiers.ModifierNode

class AttachedNode(@JvmField val handler: ((NodeEvent) -> Unit)? = null) : ModifierNode() {
    @JvmField val events: MutableList<NodeEvent> = ArrayList()

    fun handle(event: NodeEvent) {
        events.add(event)
        handler?.invoke(event)
    }
}
