// Stand-in for Jetpack Compose UI's drag-and-drop target node (not served): its modifier node, the
// child target the drag is over, the last target, and its child targets for traversal.
package app.dragging

import app.modifiers.ModifierNode
import app.nodes.TraversableNode

class TargetNode(@JvmField val modifierNode: ModifierNode) : TraversableNode {
    @JvmField var child: TargetNode? = null
    @JvmField var lastTarget: Any? = null
    @JvmField val children: MutableList<TargetNode> = ArrayList()

    override fun children(): List<Any?> = children
}
