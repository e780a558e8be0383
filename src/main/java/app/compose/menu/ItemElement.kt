/*
 * Wraps a Flow in a node element that creates an AnchorNodeHolder and, on update, repoints the
 * existing holder at the current Flow.
 */
package app.compose.menu

import compose.layout.BaseNode
import node.BaseNodeElement
import selection.Flow

internal class ItemElement(
    @JvmField val value: Flow,
) : BaseNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemElement) return false

        // Identity comparison, so two elements holding equal but distinct Flow objects still count
        // as different.
        return value === other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun createNode(): BaseNode = AnchorNodeHolder(value)

    override fun updateNode(node: BaseNode) {
        (node as AnchorNodeHolder).source = value
    }
}
