// Stand-in for Jetpack Compose UI's ModifierNodeElement (not served) under the name the code gives it
// (node.NodeElement): a modifier element that creates its node and updates an existing node to match
// itself. This stand-in keeps no node tree: nothing creates or updates the nodes.
package node

import androidx.compose.ui.Modifier

abstract class NodeElement<N> : Modifier.Element {
    abstract fun create(): N

    abstract fun update(node: N)
}
