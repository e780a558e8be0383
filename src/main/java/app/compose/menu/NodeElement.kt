package app.compose.menu

import app.continuation.PagerState
import compose.layout.BaseNode
import node.BaseNodeElement
import refs.OwnerRef
import ui.Pager
import vip.subscription.cancel.CancelProvider

internal class NodeElement(
    @JvmField val owner: OwnerRef,
    @JvmField val provider: CancelProvider,
    @JvmField val pager: Pager,
    @JvmField val pagerState: PagerState,
) : BaseNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false

        // All four fields are compared by identity.
        if (owner !== other.owner) return false
        if (provider !== other.provider) return false
        if (pager !== other.pager) return false
        if (pagerState !== other.pagerState) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields equals compares, in the same order.
        var result = owner.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + pager.hashCode()
        result = 31 * result + pagerState.hashCode()
        return result
    }

    override fun createNode(): BaseNode = ContextMenuPointerNode(owner, provider, pager, pagerState)

    override fun updateNode(node: BaseNode) {
        val pointerNode = node as ContextMenuPointerNode

        // Clears the old owner's link to this node before switching. Otherwise that owner would
        // still point here.
        pointerNode.params.node = null
        pointerNode.params = owner
        owner.node = pointerNode
        // The new owner's state mirrors whether the node is attached right now.
        owner.state = if (pointerNode.attached) AttachState.Attached else AttachState.Detached
        pointerNode.sizeSpec = provider
        pointerNode.placement = pager
        pointerNode.offsetProvider = pagerState
    }
}
