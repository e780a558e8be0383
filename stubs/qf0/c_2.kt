// Stand-in names: kotlinx.coroutines.sync's MutexImpl (c_2), the owner record its lock waiters
// carry (b_2) and SemaphoreImpl (h) under the minified names the code's lambdas cast to; each
// hands on to kotlinx.coroutines' own Mutex / Semaphore.
package qf0

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/** A mutex; f(owner) is unlock(owner). */
class c_2(locked: Boolean = false) : Mutex by Mutex(locked) {
    /** The owner of the current hold as the lock's waiters record it (cleared through h_2). */
    @Volatile
    @JvmField
    var owner: Any? = null

    fun f(owner: Any?) = unlock(owner)

    companion object {
        /** The updater of [owner]. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val h_2: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner") as AtomicReferenceFieldUpdater<c_2, Any?>
    }
}

/** A waiter of a c_2 lock and the owner it locks for. */
class b_2(@JvmField val owner: Any?)

/** A semaphore; b() is release(). */
class h(permits: Int, acquiredPermits: Int = 0) : Semaphore by Semaphore(permits, acquiredPermits) {
    fun b() = release()
}
