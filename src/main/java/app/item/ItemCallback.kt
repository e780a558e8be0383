package app.item

/**
 * Cancel action of the search result boost button's switch-game prompt (ToolButtonClickListener,
 * kind 10): the boost that is connecting goes on and nothing else happens; the prompt just closes
 * (as handlers.HandlerGroup for the node dialog's prompt).
 */
class ItemCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> Unit
            else -> throw IllegalArgumentException("ItemCallback kind $kind")
        }
    }
}
