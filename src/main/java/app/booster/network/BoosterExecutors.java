/*
 * Builds the shared executors once, in the static initializer. They are a fallback Handler on its
 * own HandlerThread, a single-thread pool, a bounded fixed pool, an unbounded cached pool and a
 * two-thread scheduled pool. Each ThreadPoolExecutor gets a FallbackRejectionHandler whose number
 * picks the pool name in its report. Rejected tasks are posted to the fallback Handler, which is
 * created first.
 */
package app.booster.network;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public abstract class BoosterExecutors {

    public static final Handler handler;

    public static ScheduledExecutorService scheduledExecutor;

    public static final ScheduledExecutorService scheduledPool;


    public static final ThreadPoolExecutor cachedThreadPool;
    public static final ThreadPoolExecutor fixedThreadPool;
    public static final ThreadPoolExecutor singleThreadPool;

    static {
        HandlerThread handlerThread = new HandlerThread("huhu-booster-fallback");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // One worker and an unbounded queue, so tasks run one at a time in submission order and
        // are refused only after shutdown.
        singleThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(0), new FallbackRejectionHandler(0));
        int processors = Runtime.getRuntime().availableProcessors();
        // Core size is one less than the processor count, kept between 2 and 4.
        int corePoolSize = processors - 1;
        // For example, 8 processors give 7, capped to 4; 2 processors give 1, raised to 2.
        if (corePoolSize > 4) {
            corePoolSize = 4;
        }
        if (corePoolSize <= 2) {
            corePoolSize = 2;
        }
        // For example, 8 processors give a maximum of 17 threads and 2 processors give 5.
        int maxPoolSize = processors * 2 + 1;
        // Threads above the core size exit after 30 idle seconds. New threads are added up to the
        // maximum only once the 128-slot queue is full. Beyond that, tasks go to the rejection
        // handler.
        fixedThreadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(128), new com.dallevex.mtp.hyns.PoolThreadFactory(3), new FallbackRejectionHandler(1));
        // A SynchronousQueue holds no tasks, so each task either takes an idle thread or starts a
        // new one; idle threads end after 60 seconds.
        cachedThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(1), new FallbackRejectionHandler(2));
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(2);
        Intrinsics.checkNotNullExpressionValue(scheduledExecutorService, "newScheduledThreadPool(...)");
        scheduledPool = scheduledExecutorService;
    }
}
