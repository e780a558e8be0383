package app.params

import androidx.compose.runtime.e
import androidx.compose.runtime.t1_2

/**
 * Callers waiting for the next frame (kind 5): register adds one and tells the frame source;
 * sendFrame resumes every caller waiting with what its block gives for the frame time.
 */
class AnalyticsParam(@Suppress("unused") private val kind: Int) {
    private val awaiters = ArrayList<e>()

    /** Adds [awaiter]; the token it returns takes the registration back. */
    fun register(awaiter: e, source: t1_2): Any {
        synchronized(awaiters) { awaiters.add(awaiter) }
        source.onNewAwaiters()
        return AwaiterToken(this, awaiter)
    }

    internal fun remove(awaiter: e) {
        synchronized(awaiters) { awaiters.remove(awaiter) }
    }

    /** Resumes every caller waiting with its block's result for [frameTimeNanos]. */
    fun sendFrame(frameTimeNanos: Long) {
        val due = synchronized(awaiters) {
            val copy = ArrayList(awaiters)
            awaiters.clear()
            copy
        }
        for (awaiter in due) {
            val block = awaiter.b ?: continue
            awaiter.a?.resumeWith(runCatching { block.invoke(frameTimeNanos) })
        }
    }
}

/** One registration with an AnalyticsParam; dispose takes it back. */
class AwaiterToken(private val owner: AnalyticsParam, private val awaiter: e) {
    fun dispose() = owner.remove(awaiter)
}
