/*
 * Builds one process-wide thread pool when the class loads and keeps it on a singleton, together
 * with a feedback manager that must be assigned before use. Callers reach the manager through
 * getFeedbackManager(), which fails fast when it is still null.
 */
package feedback;

import app.hook.HookDispatcher;

import com.dallevex.mtp.hyns.PoolThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE;
    public static final ThreadPoolExecutor EXECUTOR;
    public HookDispatcher feedbackManager;
    public Executor executor;

    static {
        int procCount = Runtime.getRuntime().availableProcessors();
        // Core size is clamped to 2..4: 8 processors give max(2, min(7, 4)) = 4; 2 processors give
        // max(2, min(1, 4)) = 2.
        int coreThreads = Math.max(2, Math.min(procCount - 1, 4));
        // Example: 8 processors allow up to 17 threads.
        int maxThreads = procCount * 2 + 1;
        PoolThreadFactory threadFactory = new PoolThreadFactory(1);

        // With a bounded queue of 128, the pool adds threads beyond the core only once the queue
        // is full; when both are full, the default policy rejects the task with
        // RejectedExecutionException.
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(128);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(coreThreads, maxThreads, 30L, TimeUnit.SECONDS, queue, threadFactory);
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;

        ExecutorHolder holder = new ExecutorHolder();
        holder.executor = EXECUTOR;
        INSTANCE = holder;
    }

    /**
     * Throws a RuntimeException while feedbackManager is still null instead of returning null.
     */
    public final HookDispatcher getFeedbackManager() {
        HookDispatcher fm = this.feedbackManager;
        if (fm == null) {
            throw new RuntimeException("should call FeedbackManager init method");
        }
        return fm;
    }
}
