/*
 * Hands out a RecyclablePool for one Recyclable class. One pool serves the main thread and a
 * second is shared by every other thread, so main-thread objects come from their own pool. Each
 * pool is created lazily on its first request, and both use the same capacity.
 */
package com.tencent.vellevel.looper.meta;

import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.bugly.common.utils.RecyclablePool;

import app.monitor.ThreadLookup;

@Keep
class PoolProvider {
    private final Class<? extends RecyclablePool.Recyclable> clz; // 用来new新的Pool
    /**
     * Passed unchanged to each RecyclablePool created here.
     */
    private final int capacity;
    private volatile RecyclablePool mainThreadPool = null;
    private volatile RecyclablePool otherThreadPool = null;

    public PoolProvider(Class<? extends RecyclablePool.Recyclable> clz, int capacity) {
        this.clz = clz;
        this.capacity = capacity;
    }

    private RecyclablePool getMainThreadPool() {
        if (mainThreadPool == null) {
            mainThreadPool =  new RecyclablePool(clz, capacity);
        }
        return mainThreadPool;
    }

    private RecyclablePool getOtherThreadPool() {
        if (otherThreadPool == null) {
            otherThreadPool =  new RecyclablePool(clz, capacity);
        }
        return otherThreadPool;
    }

    /**
     * @return 是否是主线程
     */
    private boolean isMonitoredThreadMainThread() {
        // A direct identity check against the main looper's thread is tried first. Otherwise the
        // current thread is compared with the thread that ThreadLookup returns for the main
        // thread.
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread currentThread = Thread.currentThread();
        if (currentThread == mainThread) {
            return true;
        }

        // 通过javaThread比较
        return ThreadLookup.lookup(mainThread).getThread() == currentThread;
    }

    @NonNull
    public RecyclablePool getPool() {
        if (isMonitoredThreadMainThread()) {
            return getMainThreadPool();
        } else {
            return getOtherThreadPool();
        }
    }
}
