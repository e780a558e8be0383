/*
 * Carries four collaborators into a ContextMenuPointerNode. Equality is by identity of all four,
 * and hashCode combines their hashes. On update, the element rewires the node's params so that the
 * params object and the node refer to each other.
 */
package app.compose.menu

import app.continuation.OffsetProvider
import compose.layout.BaseNode
import node.BaseNodeElement
import pointer.PointerParams
import selection.Placement
import app.vip.subscription.cancel.SizeSpec

internal class NodeElement(
    @JvmField val owner: PointerParams,
    @JvmField val provider: SizeSpec,
    @JvmField val pager: Placement,
    @JvmField val pagerState: OffsetProvider,
) : BaseNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false

        // Every field is compared with !==, so an equal but distinct object still counts as a
        // change.
        if (owner !== other.owner) return false
        if (provider !== other.provider) return false
        if (pager !== other.pager) return false
        if (pagerState !== other.pagerState) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination; identity-equal elements share field objects, so they
        // always get the same hash.
        var result = owner.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + pager.hashCode()
        result = 31 * result + pagerState.hashCode()
        return result
    }

    override fun createNode(): BaseNode = ContextMenuPointerNode(owner, provider, pager, pagerState)

    override fun updateNode(node: BaseNode) {
        val pointerNode = node as ContextMenuPointerNode

        // Clears the back-reference from the outgoing params first, so it no longer points at this
        // node; if the same params object comes back, the next two lines restore the link.
        pointerNode.params.owner = null
        pointerNode.params = owner
        owner.owner = pointerNode
        // Copies the node's current attachment into the new params, because it may be attached or
        // detached at the time of the update.
        owner.state = if (pointerNode.isAttached) AttachState.Attached else AttachState.Detached
        pointerNode.sizeSpec = provider
        pointerNode.placement = pager
        pointerNode.offsetProvider = pagerState
    }
}
