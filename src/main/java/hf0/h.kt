package hf0

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class h(
    context: CoroutineContext,
    val e: Thread,
    val f: z0_2?
) : a_2(context, true) {
    // Wakes the waiting thread when completion happens on another thread.
    override fun k(state: Any?) {
        // Completing on the waiting thread needs no unpark, since that thread is running and not
        // parked.
        if (Thread.currentThread() != e) {
            LockSupport.unpark(e)
        }
    }
}
