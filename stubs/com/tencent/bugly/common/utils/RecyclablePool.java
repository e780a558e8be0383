// Stand-in for the Bugly/RMonitor SDK's object pool (the crash and performance monitor is not
// served). Only what the looper monitor calls: a bounded pool that hands out recycled instances
// of one Recyclable class, making a new one when it is empty.
package com.tencent.bugly.common.utils;

import java.util.ArrayDeque;

public class RecyclablePool {
    private final Class<? extends Recyclable> clz;
    private final int capacity;
    private final ArrayDeque<Recyclable> free = new ArrayDeque<>();

    public RecyclablePool(Class<? extends Recyclable> clz, int capacity) {
        this.clz = clz;
        this.capacity = capacity;
    }

    /** A recycled instance when one is free, else a new instance of the requested class. */
    public synchronized Recyclable obtain(Class<? extends Recyclable> type) {
        Recyclable item = free.pollFirst();
        if (item != null && type.isInstance(item)) {
            return item;
        }
        try {
            return (type != null ? type : clz).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    /** Resets the instance and keeps it while the pool holds fewer than capacity. */
    public synchronized void recycle(Recyclable item) {
        if (item == null) {
            return;
        }
        item.reset();
        if (free.size() < capacity && !free.contains(item)) {
            free.addLast(item);
        }
    }

    public abstract static class Recyclable {
        public abstract void reset();
    }
}
