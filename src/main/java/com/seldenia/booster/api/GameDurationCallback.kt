package com.seldenia.booster.api

/** Result of the acceleration duration query, in seconds. */
interface GameDurationCallback {
    fun onResult(success: Boolean, duration: Long, error: String?)
}

/** A duration callback that also takes the total (member) seconds. */
interface GameDurationDetailCallback : GameDurationCallback {
    override fun onResult(success: Boolean, duration: Long, error: String?) {
        onResult(success, duration, 0L, error)
    }

    fun onResult(success: Boolean, accelerated: Long, total: Long, error: String?)
}

/** Hands both counts to a detail callback, and only the accelerated count to a plain one. */
fun dispatchDurationResult(callback: GameDurationCallback, success: Boolean, accelerated: Long, total: Long, error: String?) {
    if (callback is GameDurationDetailCallback) {
        callback.onResult(success, accelerated, total, error)
    } else {
        callback.onResult(success, accelerated, error)
    }
}
