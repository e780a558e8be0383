/*
 * A node element holding two optional callbacks. create gives a new CallbackPairNode both
 * callbacks, and update copies them onto an existing node; equality decides whether elements
 * match.
 */
package compose.input

import node.NodeElement

internal class CallbackPairElement(
    val onEvent: ((Any?) -> Any?)?,
    val onPreviewEvent: ((Any?) -> Any?)?
) : NodeElement<CallbackPairNode>() {

    override fun create(): CallbackPairNode {
        return CallbackPairNode().apply {
            this.onEvent = this@CallbackPairElement.onEvent
            this.onPreviewEvent = this@CallbackPairElement.onPreviewEvent
        }
    }

    /**
     * Both fields are overwritten, a null included, so a callback that was dropped is cleared from
     * the node.
     */
    override fun update(node: CallbackPairNode) {
        node.onEvent = onEvent
        node.onPreviewEvent = onPreviewEvent
    }

    // Callbacks are compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackPairElement) return false

        return onEvent === other.onEvent &&
                onPreviewEvent === other.onPreviewEvent
    }

    /**
     * Null counts as 0, so onEvent alone hashes as its hash times 31. Identity-equal callbacks
     * give equal hashes.
     */
    override fun hashCode(): Int {
        return (onEvent?.hashCode() ?: 0) * 31 +
                (onPreviewEvent?.hashCode() ?: 0)
    }
}
