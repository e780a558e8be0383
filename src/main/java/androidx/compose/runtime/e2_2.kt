/*
 * Acts as a coroutine scope whose context is built on first read from b, plus a child Job of b's
 * job, plus a d2_2 element when b holds n3.d_2. d holds the built context, or the marker e when
 * d() ran before any read. d() cancels a built context or else sets the marker, and a read after
 * the marker hands out an already cancelled job. Every write to d happens under the lock on the
 * scope itself.
 */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class e2_2(
    val b: CoroutineContext
) : CoroutineScope, b2_2 {
    @Volatile
    var d: CoroutineContext? = null
    val c = this

    override val coroutineContext : CoroutineContext
        get() {
            var ctx = this.d
            // The fast path skips the lock once a real context is stored. The check is repeated
            // inside the lock because another thread may have built the context meanwhile.
            if (ctx == null || ctx === e) {
                val ctxRef = b[n3.d_2]
                val sessionCtx = if (ctxRef != null) d2_2(ctxRef, this)
                else EmptyCoroutineContext

                synchronized(c) {
                    ctx = d
                    if (ctx == null) {
                        val pc = b
                        val dispatcher = pc[Job]
                        ctx = pc.plus(Job(dispatcher))
                            .plus(EmptyCoroutineContext)
                            .plus(sessionCtx)
                    } else if (ctx === e) {
                        // Cancelled before first use: hand out an already cancelled job.
                        val pc = b
                        val dispatcher = pc[Job]
                        val supervised = Job(dispatcher)
                        supervised.cancel(n0(0))
                        ctx = pc.plus(supervised)
                            .plus(EmptyCoroutineContext)
                            .plus(sessionCtx)
                    }
                    d = ctx
                }
            }

            return ctx!!
        }

    override fun b() {
        d()
    }

    override fun a() {

    }

    override fun c() {
        d()
    }

    fun d() {
        synchronized(c) {
            val ctx = d
            if (ctx == null) {
                d = e
            } else {
                ctx.cancel(n0(0))
            }
        }
    }

    companion object {
        // Marker for a scope cancelled before its context was created.
        val e = j()
    }
}
