// Stand-in: the thread state of kotlinx.coroutines' runInterruptible under the minified name hf0.f2_2 (kotlinx keeps
// its own private): while a blocking block runs on the thread that made this state, cancelling the job interrupts
// that thread; k() ends the run and clears an interrupt that came. h is the updater of its state (0 working,
// 1 finished, 2 interrupting, 3 interrupted), l throws for a state no run can be in, g the job's completion handle.
package hf0

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class f2_2 : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var state: Int = 0

    private val targetThread: Thread = Thread.currentThread()

    @JvmField
    var g: kotlinx.coroutines.DisposableHandle? = null

    /** The job is being cancelled: interrupt the thread while the block still works. */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val current = h.get(this)
            if (current != 0) return
            if (h.compareAndSet(this, 0, 2)) {
                targetThread.interrupt()
                h.set(this, 3)
                return
            }
        }
    }

    /** The block has ended: stop listening and clear an interrupt that cancelling gave. */
    fun k() {
        g?.dispose()
        while (true) {
            when (val current = h.get(this)) {
                0 -> if (h.compareAndSet(this, 0, 1)) return
                2 -> Thread.yield()
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> l(current)
            }
        }
    }

    companion object {
        @JvmField
        val h: AtomicIntegerFieldUpdater<f2_2> = AtomicIntegerFieldUpdater.newUpdater(f2_2::class.java, "state")

        @JvmStatic
        fun l(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
