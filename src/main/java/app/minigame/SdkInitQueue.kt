package app.minigame

/**
 * Holds the mini-game SDK's init result and the actions that wait for it. An action queued before
 * the result runs when [complete] arrives; one queued after it runs at once with the stored
 * result. [reset] drops the stored result when a new init starts, so later actions wait for it.
 */
class SdkInitQueue {
    private var success: Boolean? = null
    private var message: String? = null
    private val waiting = ArrayList<(Boolean, String?) -> Unit>()

    fun enqueue(action: (Boolean, String?) -> Unit) {
        val ready = synchronized(this) {
            if (success == null) waiting.add(action)
            success?.let { it to message }
        } ?: return
        action(ready.first, ready.second)
    }

    fun complete(success: Boolean, message: String?) {
        // The waiting list is copied and cleared under the lock; the actions run outside it, so
        // one that queues another action does not deadlock or get lost.
        val actions = synchronized(this) {
            this.success = success
            this.message = message
            waiting.toList().also { waiting.clear() }
        }
        actions.forEach { it(success, message) }
    }

    /** Whether the stored result is a failed init. */
    @Synchronized
    fun failed(): Boolean = success == false

    @Synchronized
    fun reset() {
        success = null
        message = null
    }
}
