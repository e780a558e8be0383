/*
 * Static helpers that obtain and recycle StackQueue objects through StackQueue.poolProvider. Each
 * call picks the pool for the calling thread, so a queue recycled on another thread joins that
 * thread's pool.
 */
package com.tencent.vellevel.looper.meta;

import com.tencent.bugly.common.utils.RecyclablePool;
import kotlin.jvm.internal.Intrinsics;

public final class StackQueuePool {
    public static StackQueue obtainStackQueue() {
        RecyclablePool pool = StackQueue.poolProvider.getPool();
        Intrinsics.checkNotNullExpressionValue(pool, "poolProvider.pool");
        return (StackQueue)pool.obtain(StackQueue.class);
    }
    public static void recycleStackQueue(StackQueue obj) {
        RecyclablePool pool = StackQueue.poolProvider.getPool();
        Intrinsics.checkNotNullExpressionValue(pool, "poolProvider.pool");
        pool.recycle(obj);
    }
}
