package signalcore;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The signal core's task thread: one thread runs its jobs in order (VerifySettings' verify requests,
 * LinkQosManager's periodic check through DetectStepTask kind 1).
 */
public final class TaskExecutor {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "signal-core");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskExecutor() {
    }

    /** Runs task on the signal thread, after the jobs already queued. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }

    /** Runs task once, delayMs from now. */
    public static void schedule(long delayMs, Runnable task) {
        EXECUTOR.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    /** SignalLauncher's form of schedule: the task first, then the delay. */
    public static void executeDelayed(Runnable task, long delayMs) {
        schedule(delayMs, task);
    }

    /** Queues task on the signal thread (SignalLauncher's GUID query when no GUID is known yet). */
    public static void post(Runnable task) {
        execute(task);
    }
}
