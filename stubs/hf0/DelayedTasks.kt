// Stand-in: kotlinx.coroutines' delayed task (w0, EventLoopImplBase.DelayedTask) and its queue (x0,
// DelayedTaskQueue) under the minified names that app/booster/task/MinHeap.kt (the queue's heap base)
// names; the served 1.8.1 keeps both internal. A task knows the heap that holds it (a / d) and its slot
// there (c); tasks are ordered by due time.
package hf0

import app.booster.task.MinHeap

abstract class w0(@JvmField var nanoTime: Long) : Runnable, Comparable<w0> {
    private var heap: x0? = null

    @JvmField
    var c: Int = -1

    /** The heap that holds this task, or null. */
    fun a(): x0? = heap

    fun d(owner: x0?) {
        heap = owner
    }

    override fun compareTo(other: w0): Int = nanoTime.compareTo(other.nanoTime)
}

open class x0(@JvmField var timeNow: Long) : MinHeap()
