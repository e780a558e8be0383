/*
 * Keeps up to maxSize reusable objects in a fixed array used as a stack: release pushes onto the
 * top and acquire pops the most recently released object. With maxSize 2, releasing a and then b
 * fills the pool, releasing c returns false, and the next acquire yields b.
 */
package app.pool

import androidx.core.util.Pools

open class ObjectPool(maxSize: Int) : Pools.Pool<Any> {

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    val elements = arrayOfNulls<Any>(maxSize)
    var size = 0

    override fun acquire(): Any? {
        if (size > 0) {
            val last = size - 1
            val instance = elements[last]
            // Clearing the slot stops the pool from keeping a handed-out object reachable.
            elements[last] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // The identity scan makes one pass over the pooled items, and releasing the same instance
        // twice throws IllegalStateException rather than letting it be handed out twice.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        return false
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) return true
        }
        return false
    }
}
