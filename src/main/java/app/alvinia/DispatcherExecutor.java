/*
 * Runs submitted tasks on one thread pool shared through DispatcherHolder. The first execute call
 * creates the pool, using double-checked locking on the class, and the volatile field makes the
 * new pool visible to other threads.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.PoolThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.log.LogHolder;

public final class DispatcherExecutor {
    public volatile ThreadPoolExecutor executor;

    public static void execute(Runnable runnable) {
        DispatcherExecutor dispatcher = DispatcherHolder.dispatcher;
        if (dispatcher.executor == null) {
            synchronized (DispatcherExecutor.class) {
                if (dispatcher.executor == null) {
                    LogHolder.app.logInfoTag("NSDT-DispatcherThread", "NSDT DispatcherThread get Default.");
                    // Because the LinkedBlockingQueue is unbounded, work waits in the queue once
                    // four threads exist, and the pool does not grow past its four core threads.
                    dispatcher.executor = new ThreadPoolExecutor(4, 8, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PoolThreadFactory(4));
                }
            }
        }
        dispatcher.executor.execute(runnable);
    }
}
