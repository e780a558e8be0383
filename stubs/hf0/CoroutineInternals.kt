// Stand-in: kotlinx.coroutines pieces under the minified names the code's hf0 files give them. a_2 is the served
// AbstractCoroutine whose completion hook (afterCompletion) runs k(state); z0_2 is the event loop a blocking
// coroutine runs (kotlinx's EventLoop is internal; its public base, CoroutineDispatcher, stands for it); k is a
// cancel handler (a(cause) runs on cancellation) and c_2 a job node holding the handle it disposes.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package hf0

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.DisposableHandle

typealias z0_2 = kotlinx.coroutines.CoroutineDispatcher

abstract class a_2(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Any?>(context, true, active) {
    /** Runs once the coroutine has completed, with its final state. */
    open fun k(state: Any?) {
    }

    override fun afterCompletion(state: Any?) {
        k(state)
    }
}

interface k {
    fun a(cause: Throwable?)
}

open class c_2 {
    lateinit var handle: DisposableHandle
}
