/*
 * Holds the feedback module's singleton together with a shared thread pool sized from the
 * processor count. The instance's executor is that pool, while its manager and config stay null
 * until assigned elsewhere. getManager throws when no manager is set.
 */
package app.info;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.concurrent.NamedThreadFactory;
import app.monitor5.RecordDatabase;

import options.FeedbackOptions;

public final class FeedbackHub {
    public static final ThreadPoolExecutor EXECUTOR;
    public static final FeedbackHub INSTANCE;
    public RecordDatabase manager;
    public Executor executor;
    public FeedbackOptions config;

    public final RecordDatabase getManager() {
        RecordDatabase recordDatabase = this.manager;
        if (recordDatabase != null) {
            return recordDatabase;
        }
        throw new RuntimeException("should call FeedbackManager init method");
    }

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        // Core size is processors minus one, clamped to 2..4, so 8 processors give 4 and 2
        // processors give 2. The maximum of 2p+1 always stays above it.
        int corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));

        int maximumPoolSize = availableProcessors * 2 + 1;

        long keepAliveTime = 30L;
        TimeUnit unit = TimeUnit.SECONDS;

        final int queueCapacity = 128;

        NamedThreadFactory threadFactory = new NamedThreadFactory(6);

        // Threads beyond the core size start only once 128 tasks are queued. With the queue full
        // and all threads busy, the default policy rejects the task with
        // RejectedExecutionException.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(queueCapacity);

        ThreadPoolExecutor localExpected = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory
        );

        // Core threads also exit after 30 idle seconds, so an idle pool shrinks to no threads.
        localExpected.allowCoreThreadTimeOut(true);

        EXECUTOR = localExpected;

        FeedbackHub localInstance = new FeedbackHub();
        localInstance.executor = EXECUTOR;
        INSTANCE = localInstance;
    }

    /** The feedback module's init options; null until set. */
    public final FeedbackOptions getConfig() {
        return this.config;
    }
}
