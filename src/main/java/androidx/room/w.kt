/*
 * Runs tasks one after another on executor d. Each submitted task is wrapped in a DispatchRunnable
 * and queued in c, and e() hands the next one to d only while no task is in flight. e holds the
 * task handed out, and it returns to null only when e() polls an empty queue. b picks the queuing
 * and locking mode, and the secondary constructor fixes it at 2, where e() casts d back to its
 * declared type.
 */
package androidx.room

import app.dispatch.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class w(
    @JvmField val d: Executor,
    @JvmField val b: Int
) : Executor {
    @JvmField
    val f = Any()
    @JvmField
    val c = ArrayDeque<Runnable>()
    @JvmField
    var e: Runnable? = null

    constructor(d: androidx.appcompat.app.r) : this(d, 2) {}

    private fun c(runnable: Runnable) {
        synchronized(f) {
            c.add(DispatchRunnable(1, this, runnable))
            if (e == null) {
                e()
            }
        }
    }

    private fun b(command: Runnable) {
        synchronized(f) {
            c.offer(DispatchRunnable(2, command, this))
            if (e == null) {
                e()
            }
        }
    }

    private fun f() {
        synchronized(f) {
            val task = c.poll()
            e = task
            if (task != null) {
                d.execute(task)
            }
        }
    }

    fun d(): Boolean {
        synchronized(f) { return !c.isEmpty() }
    }

    // Hands the next queued task to the underlying executor; mode 1 does so without locking.
    fun e() {
        // Example in mode 2, starting idle: execute(A) queues A and finds e null, so e() polls A
        // into e and runs it. execute(B) then sees e set and leaves B queued, so d() returns true.
        when (b) {
            0 -> f()
            1 -> {
                val task = c.poll()
                e = task
                if (task != null) {
                    d.execute(task)
                }
            }
            else -> {
                synchronized(f) {
                    val task = c.poll()
                    e = task
                    if (task != null) {
                        (d as androidx.appcompat.app.r).execute(task)
                    }
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (b) {
            0 -> b(runnable)
            1 -> c(runnable)
            else -> {
                synchronized(f) {
                    c.add(DispatchRunnable(1, this, runnable))
                    if (e == null) {
                        e()
                    }
                }
            }
        }
    }
}
