/*
 * Describes a LazyLayoutNode that is built with a delegated ContextMenuModifierNode and is kept
 * pointed at the current state object. Elements compare by identity of that state object, so a new
 * instance of it counts as a change.
 */
package app.compose.menu

import androidx.compose.foundation.lazy.layout.y
import app.launch.SwitchLambda
import compose.layout.BaseNode
import node.BaseNodeElement

internal class LazyLayoutElement(
    @JvmField val state: y,
) : BaseNodeElement() {
    override fun createNode(): BaseNode =
        LazyLayoutNode().apply {
            itemScope = state
            // The lambda captures the node being built, so the delegate can reach it later.
            val lambda = SwitchLambda(this, 18)
            delegate(ContextMenuModifierNode().apply { scope = lambda })
        }

    /**
     * Only itemScope is refreshed here; the delegate and its lambda are created once, in
     * createNode, and then kept.
     */
    override fun updateNode(node: BaseNode) {
        (node as LazyLayoutNode).itemScope = state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyLayoutElement) return false

        return state === other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
