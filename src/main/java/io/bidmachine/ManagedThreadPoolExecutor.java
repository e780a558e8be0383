/*
 * Thread pool executor that can be closed with try-with-resources; close hands shutdown to
 * ExecutorCloser in the way that closeMode chooses.
 */
package io.bidmachine;

import executors.ExecutorCloser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ManagedThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable {

    public static volatile ManagedThreadPoolExecutor instance;

    /**
     * Always 0 for the constructor without a thread factory. The factory constructor takes its own
     * value, where 1 selects closeFactoryPool and any value above 1 selects closeCustomPool.
     */
    public final int closeMode;

    public ManagedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
        this.closeMode = 0;
    }

    public ManagedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, int closeMode) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
        this.closeMode = closeMode;
    }

    @Override
    public void close() {
        // Example: a pool built with a thread factory and closeMode 0 is still closed by
        // closeDefaultPool, because only the mode decides.
        switch (this.closeMode) {
            case 0:
                ExecutorCloser.closeDefaultPool(this);
                return;
            case 1:
                ExecutorCloser.closeFactoryPool(this);
                return;
            default:
                ExecutorCloser.closeCustomPool(this);
                return;
        }
    }
}
