/*
 * Pooled object with a usage count and flags. obtain() pops the most recently returned instance
 * from the shared storage or makes a new one, and recycle() resets an instance and pushes it back,
 * so reuse is last-in first-out. Both work on one PoolStorage under its lock.
 */
package pool;

public final class Recycler {
    public int usage;
    public byte flags;

    public static Recycler obtain() {
        RecyclePool pool = RecyclePool.INSTANCE;
        PoolStorage pool2 = (PoolStorage) pool.b_3;
        
        Object val;
        // The pop happens under the storage lock so concurrent obtain and recycle calls keep size
        // and items consistent.
        synchronized (pool2.lock) {
            int size = pool2.size;
            if (size > 0) {
                int newSize = size - 1;
                Object[] items = pool2.items;
                val = items[newSize];
                // Clearing the slot leaves only items[0..size) holding references.
                items[newSize] = null;
                pool2.size = newSize;
            } else {
                val = null;
            }
        }

        Recycler recycler;
        // An empty pool makes a new instance, so obtain() never returns null.
        if (val == null) {
            recycler = new Recycler();
        } else {
            recycler = (Recycler) val;
        }
        return recycler;
    }

    // Resets the instance and returns it to the pool; it is dropped when the pool is full.
    public static void recycle(Recycler recycler) {
        RecyclePool pool = RecyclePool.INSTANCE;
        pool.getClass();
        // Counted before the duplicate check, so calls that throw or are dropped also count.
        pool.releaseCount.incrementAndGet();
        
        // Fields are reset outside the lock, before the instance becomes visible to obtain().
        recycler.flags = 0;
        recycler.usage = 0;
        
        PoolStorage pool2 = (PoolStorage) pool.b_3;
        synchronized (pool2.lock) {
            int size = pool2.size;
            Object[] items = pool2.items;
            
            int i = 0;
            // Scans all pooled items by identity, at most 100 checks per call.
            while (true) {
                if (i >= size) {
                    // With every slot full, the instance is dropped and left to garbage
                    // collection.
                    if (size < items.length) {
                        items[size] = recycler;
                        pool2.size = size + 1;
                    }
                    return;
                }
                if (items[i] == recycler) {
                    // Returning the same instance twice throws, but by then it is already reset
                    // and counted.
                    throw new RuntimeException("Already in the pool!");
                }
                i++;
            }
        }
    }
}
