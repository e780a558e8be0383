package com.seldenia.booster.utils

/**
 * Holds actions until the SDK is ready. [release] marks it ready under [lock] and hands every
 * queued action to [dispatcher]; an action that throws goes to its own error handler.
 */
class ReadyQueue(private val dispatcher: (Runnable) -> Unit) {
    val lock = Any()
    val waiters: MutableList<PendingAction> = ArrayList()

    fun release(markReady: () -> Unit) {
        val released = synchronized(lock) {
            markReady()
            val all = ArrayList(waiters)
            waiters.clear()
            all
        }
        for (waiter in released) {
            dispatcher(Runnable { waiter.run() })
        }
    }
}

/** An action queued until the SDK is ready, with the handler for its failure. */
class PendingAction(val action: () -> Unit, val onError: (Exception) -> Unit) {
    /** Runs the action; its failure goes to onError, and a failing onError is ignored. */
    fun run() {
        try {
            action()
        } catch (e: Exception) {
            try {
                onError(e)
            } catch (_: Exception) {
            }
        }
    }
}
