package com.seldenia.booster.utils

import com.seldenia.booster.api.SetupCallback

enum class SetupRequestPhase { INIT, WORKING, FINISHED }

/**
 * Joins concurrent setup requests into one. Each request that goes to the network (or reuses the
 * last successful result) gets a generation; callbacks arriving while one is in flight join it.
 * Only the current generation may finish, and finishing hands back every joined callback once.
 */
class SetupRequestTracker {
    /** generation is null when the callback joined an in-flight request. */
    class Ticket(val generation: Long?, val cachedResult: Any?)

    private var generation = 0L
    private var callbacks = ArrayList<SetupCallback>()
    private var lastResult: Any? = null

    @Volatile
    var state: SetupRequestPhase = SetupRequestPhase.INIT
        private set

    @Synchronized
    fun begin(callback: SetupCallback?, reuseSuccessfulResult: Boolean): Ticket {
        if (state == SetupRequestPhase.WORKING) {
            if (callback != null) callbacks.add(callback)
            return Ticket(null, null)
        }
        generation += 1
        state = SetupRequestPhase.WORKING
        callbacks = ArrayList()
        if (callback != null) callbacks.add(callback)
        return Ticket(generation, if (reuseSuccessfulResult) lastResult else null)
    }

    @Synchronized
    fun isCurrent(generation: Long): Boolean = state == SetupRequestPhase.WORKING && generation == this.generation

    /** Returns the joined callbacks, or null for a stale generation. A null result drops the cache. */
    @Synchronized
    fun finish(generation: Long, result: Any?): List<SetupCallback>? {
        if (!isCurrent(generation)) return null
        state = SetupRequestPhase.FINISHED
        lastResult = result
        val done = callbacks
        callbacks = ArrayList()
        return done
    }
}
