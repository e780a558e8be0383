package com.tencent.vellevel.looper.meta;

import androidx.annotation.Keep;

import com.tencent.bugly.common.utils.RecyclablePool;

/**
 * One recycled queue of the looper monitor: StackQueuePool obtains it from and recycles it to
 * poolProvider (pools of 50, one for the main thread and one for other threads, as StackFrame's).
 * Callers read nothing from it, so a recycled queue has nothing to clear.
 */
@Keep
public final class StackQueue extends RecyclablePool.Recyclable {

    static final PoolProvider poolProvider = new PoolProvider(StackQueue.class, 50);

    @Override
    public void reset() {
    }
}
