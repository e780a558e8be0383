/*
 * Provides a coroutine context element with a suspending a(block) that hands the caller's
 * continuation and block to a waiting mechanism chosen by the constructor. Mode 0 registers an e
 * waiter that holds both with an AnalyticsParam. Mode 1 first suspends until its MultiHandler
 * reports loaded, then defers to the wrapped g. Mode 2 queues an o4.s0 callback with an o4.r0
 * dispatcher or posts it straight to a Choreographer. Every mode installs a cancellation handler
 * that refers to what it registered.
 */
package androidx.compose.runtime

import android.view.Choreographer
import app.dispatch.MultiHandler
import app.dispatch.WaiterRemoval as ActionHandler
import app.params.AnalyticsParam
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import screenshot.ReplayCaptureFunction

// b picks the behaviour: 0 registers with d, 1 waits on d and then delegates to c,
// 2 runs on the next frame of the Choreographer in c.
class g : CoroutineContext.Element {
    val b: Int
    val c: Any
    val d: Any

    /**
     * All three modes share the key h.d, so any two g elements replace each other in a context.
     */
    override val key: CoroutineContext.Key<*>
        get() = when(b) {
            0 -> h.d
            1 -> h.d
            else -> h.d
        }

    constructor(other: t1_2) {
        b = 0
        c = other
        d = AnalyticsParam(5)
    }

    constructor(other: g) {
        b = 1
        c = other
        d = MultiHandler(2, false)
    }

    constructor(
        context: Choreographer,
        dispatcher: o4.r0
    ) {
        b = 2
        this.c = context
        this.d = dispatcher
    }

    override fun <R> fold(
        initial: R,
        context: Function2<R, CoroutineContext.Element, R>
    ): R {
        // The branches are identical in every mode, and each uses the standard single-element
        // behaviour; fold, for instance, applies the operation once to this element.
        return when (b) {
            0 -> context.invoke(initial, this)
            1 -> context.invoke(initial, this)
            else -> context.invoke(initial, this)
        }
    }

    override fun <E: CoroutineContext.Element> get(
        p1: CoroutineContext.Key<E>
    ): E ? {
        return when (b) {
            0 -> super.get(p1)
            1 -> super.get(p1)
            else -> super.get(p1)
        }
    }

    override fun minusKey(p1: CoroutineContext.Key<*>): CoroutineContext {
        return when (b) {
            0 -> super.minusKey(p1)
            1 -> super.minusKey(p1)
            else -> super.minusKey(p1)
        }
    }

    override fun plus(p1: CoroutineContext): CoroutineContext {
        return  b.let {
            when(it) {
                0 -> super.plus(p1)
                1 -> super.plus(p1)
                else -> super.plus(p1)
            }
        }
    }

    private suspend fun b(
        block: (Long) -> Any?
    ): Any? {
        val dispatcher = d as MultiHandler
        // Suspends only while the handler is not loaded. The continuation is added to the
        // secondary list under the lock on primary.
        if (!dispatcher.isLoaded()) {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(dispatcher.primary!!) {
                    (dispatcher.secondary as ArrayList<Any?>)
                        .add(continuation)
                }
                continuation.invokeOnCancellation(
                    ActionHandler(1, dispatcher,
                        continuation)
                )
            }
        }
        // Once loaded, the wrapped g runs block. In this mode c is a g, because only the g
        // constructor sets b to 1.
        return (this.c as g)
            .a(block)
    }

    suspend fun a(
        block: (Long) -> Any?
    ): Any? {

        return when (b) {
            0 -> {
                suspendCancellableCoroutine { continuation ->
                    val dispatcher = d as AnalyticsParam
                    val param = e()
                    param.a = continuation
                    param.b = block
                    // register returns a token, and the cancellation handler f(token, 0) receives
                    // that token.
                    val token = dispatcher.register(param, this.c as t1_2)
                    continuation.invokeOnCancellation(f(token, 0))
                }
            }

            1 -> {
                b(block)
            }

            else -> {
                suspendCancellableCoroutine { continuation ->
                    val dispatcher = d as o4.r0

                    val callback = o4.s0(continuation,this, block)
                    // Adds the callback to the dispatcher's list and posts the dispatcher's frame
                    // callback m only when l shows none is pending, so many waiters in one frame
                    // share a single post.
                    fun onAddCallbackToAwaitList() {
                        synchronized(dispatcher.g) {
                            dispatcher.i.add(callback)
                            if (!dispatcher.l) {
                                dispatcher.l = true
                                dispatcher.e.postFrameCallback(dispatcher.m)
                            }
                        }
                    }

                    // Queues through the dispatcher only when it drives the same Choreographer as
                    // c; otherwise it posts the callback directly to c's Choreographer.
                    if (dispatcher.e == this.c as Choreographer) {
                        onAddCallbackToAwaitList()

                        continuation.invokeOnCancellation(
                            ReplayCaptureFunction(11, dispatcher, callback) as (Throwable?) -> Unit
                        )
                    } else {
                        (this.c as Choreographer).postFrameCallback(callback)
                        continuation.invokeOnCancellation(
                            ReplayCaptureFunction(12, this, callback) as (Throwable?) -> Unit
                        )
                    }
                }
            }
        }
    }
}
