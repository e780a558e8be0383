// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** Hands frame times to animations; a (minified) is withFrameNanos called with its continuation. */
interface MonotonicFrameClock : CoroutineContext.Element {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R

    override val key: CoroutineContext.Key<*> get() = Key

    @Suppress("UNCHECKED_CAST")
    fun a(onFrame: Function1<*, *>, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = { withFrameNanos(onFrame as (Long) -> Any?) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    companion object Key : CoroutineContext.Key<MonotonicFrameClock>
}

/** The clock used where the context has none: one frame every 16 ms of real time. */
object DefaultMonotonicFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}

/** Runs onFrame with the time of the next frame of the context's clock. */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
    (kotlin.coroutines.coroutineContext[MonotonicFrameClock] ?: DefaultMonotonicFrameClock).withFrameNanos(onFrame)
