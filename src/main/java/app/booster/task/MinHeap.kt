/*
 * Keeps a binary min-heap of w0 entries in an array ordered by compareTo, and stores each entry's
 * current slot in its c field so an entry can be removed from the middle. add passes the heap to
 * the entry's d, appends the entry and sifts it up. removeAt moves the last entry into the freed
 * slot and restores order upward or downward, while swap rewrites the c field of both entries it
 * moves. The size lives in a volatile field read and written through the atomic field updater.
 */
package app.booster.task

import hf0.w0
import hf0.x0

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Binary min-heap of [w0] entries; each entry keeps its current slot in its `c` field.
 */
open class MinHeap {
    @JvmField
    var heap: Array<w0?>? = null

    // Accessed only through sizeUpdater, which looks this field up by name.
    @Volatile
    private var `_size$volatile` = 0

    fun add(w: w0) {
        w.d(this as x0)

        val h = heap
        // Starts at four slots and doubles when full, e.g. a fifth add copies 4 slots into 8.
        if (h == null) {
            heap = arrayOfNulls<w0?>(4)
        } else {
            if (sizeUpdater.get(this) >= h.size) {
                heap = heap!!.copyOf(sizeUpdater.get(this) * 2)
            }
        }
        val insertedIndex = sizeUpdater.get(this)
        sizeUpdater.set(this, insertedIndex + 1)
        heap!![insertedIndex] = w
        w.c = insertedIndex
        siftUp(insertedIndex)
    }

    fun remove(w: w0) {
        synchronized(this) {
            // Removal happens only when w.a() is non-null, and it runs under the heap's own lock.
            if (w.a() != null) {
                removeAt(w.c)
            }
        }
    }

    fun removeAt(i: Int): w0 {
        val arr = heap!!
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        var index = i

        // When the freed slot is not the last one, the last entry is swapped in, then moved up if
        // it is smaller than its parent, otherwise down toward its smaller child.
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            val parent = (index - 1) / 2
            if (index > 0 && arr[index]!!.compareTo(arr[parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var child = 2 * index + 1
                    if (child >= sizeUpdater.get(this)) {
                        break
                    }

                    if (child + 1 < sizeUpdater.get(this)
                        && arr[child + 1]!!.compareTo(arr[child]!!) < 0
                    ) {
                        child++
                    }

                    if (arr[index]!!.compareTo(arr[child]!!) <= 0) {
                        break
                    }
                    swap(index, child)
                    index = child
                }
            }
        }

        // After the swap the removed entry sits at the old last slot; it is detached by clearing d
        // and setting c to -1.
        val w = arr[sizeUpdater.get(this)]!!
        w.d(null)
        w.c = -1
        arr[sizeUpdater.get(this)] = null
        return w
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val arr = heap
            val parent = (i - 1) / 2
            if (arr!![parent]!!.compareTo(arr[i]!!) > 0) {
                swap(i, parent)
                i = parent
            } else {
                break
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = heap
        val temp = arr!![j]

        arr[j] = arr[i]
        arr[i] = temp

        arr[j]!!.c = j
        arr[i]!!.c = i
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<MinHeap> =
            AtomicIntegerFieldUpdater.newUpdater(MinHeap::class.java, "_size\$volatile")
    }
}
