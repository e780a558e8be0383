// Stand-in for Jetpack Compose UI's ModifierNodeElement (not served) in the form the code's menu elements
// extend (node.BaseNodeElement; an element of the program's modifier type compose.layout.Modifier2, as
// ContextMenuModifiers chains them): createNode makes the element's Modifier.Node (compose.layout.BaseNode),
// updateNode brings an existing node in line with the element. This stand-in keeps no node tree: nothing
// creates or updates the nodes.
package node

import compose.container.ModifierElement
import compose.layout.BaseNode

abstract class BaseNodeElement : ModifierElement() {
    abstract fun createNode(): BaseNode

    abstract fun updateNode(node: BaseNode)
}
