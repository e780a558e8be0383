/*
 * Holds a thread pool, a replaceable reference to the executor in use, and a shared dispatcher
 * built lazily.
 */
package app.request;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import actions.ConfigTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    /**
     * Has zero core threads and a 1 ms keep-alive, so idle workers exit almost at once.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 32, 1L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    /**
     * Starts as executor but is not final, so it can be reassigned.
     */
    public ThreadPoolExecutor currentExecutor = executor;

    /**
     * Built once on first access, under a lock, from ConfigTask(13).
     */
    public static final Object dispatcher = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigTask(13));

}
