package com.tencent.vellevel.looper.meta;

import com.tencent.bugly.common.utils.RecyclablePool;

import vo.l_2;

/**
 * Goes through the caller thread's pool, so a queue should be recycled from the same kind of
 * thread that obtained it.
 */
public final class StackQueuePool {
    public static StackQueue obtainStackQueue() {
        RecyclablePool pool = StackQueue.poolProvider.getPool();
        l_2.e("poolProvider.pool", pool);
        return (StackQueue)pool.obtain(StackQueue.class);
    }
    public static void recycleStackQueue(StackQueue obj) {
        RecyclablePool pool = StackQueue.poolProvider.getPool();
        l_2.e("poolProvider.pool", pool);
        pool.recycle(obj);
    }
}
