package com.seldenia.booster.utils

import com.seldenia.booster.dynamic.SetupLoader

/**
 * SetupLoader's listeners: the SDK's own (internalCallback) and the host's (callback). Read and
 * written under lock.
 */
class CallbackRegistry {
    val lock = Any()

    var callback: SetupLoader.Callback? = null

    var internalCallback: SetupLoader.Callback? = null

    /**
     * The listeners to notify, the SDK's own first. terminal is true for an outcome (loaded or
     * failed) and false for progress; after an outcome the host's callback is released, so it
     * hears each outcome once.
     */
    fun snapshot(terminal: Boolean): List<SetupLoader.Callback> {
        synchronized(lock) {
            val listeners = listOfNotNull(internalCallback, callback)
            if (terminal) {
                callback = null
            }
            return listeners
        }
    }
}
