package app.dispatch5

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine dispatcher that runs its blocks on [handler]'s thread (TaskRunner kind 0 resumes a
 * delayed continuation right on it).
 */
class HandlerDispatcher(@JvmField val handler: Handler) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        handler.looper != android.os.Looper.myLooper()

    override fun toString(): String = "HandlerDispatcher($handler)"
}
