/*
 * Singleton pool whose storage is a 100-slot PoolStorage and which counts every recycle call.
 */
package pool;

import java.util.concurrent.atomic.AtomicInteger;

public final class RecyclePool {
    public static final RecyclePool INSTANCE;
    /** The pool's storage (a PoolStorage). */
    public Object b_3;
    /**
     * Incremented once per Recycler.recycle call.
     */
    public AtomicInteger releaseCount;

    static {
        // The constructor ignores both arguments.
        RecyclePool pool = new RecyclePool(4, false);
        // Type 0 falls to the default branch, so the pool holds at most 100 objects.
        PoolStorage storage = new PoolStorage(0);
        pool.b_3 = storage;
        new AtomicInteger();
        pool.releaseCount = new AtomicInteger();
        INSTANCE = pool;
    }

    public RecyclePool(int i, boolean b) {
    }
}
