// Stand-in: Glide's byte-array pool (ArrayPool) under the minified name the code calls (e = get, j = put);
// it hands on to the served Glide LruArrayPool.
package com.google.android.gms.internal.ads

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool

class qj0(@JvmField val pool: ArrayPool = LruArrayPool()) {
    /** An array of at least size elements of the given array class. */
    fun <T> e(arrayClass: Class<T>, size: Int): T = pool.get(size, arrayClass)

    /** Gives an array back to the pool. */
    fun <T> j(array: T) {
        pool.put(array)
    }
}
