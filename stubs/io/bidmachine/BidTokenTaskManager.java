package io.bidmachine;

/** Stand-in for the BidMachine SDK (bid token expiry timer) (BidTokenTaskManager; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BidTokenTaskManager {
    private static final java.util.concurrent.ScheduledExecutorService EXECUTOR =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    private static final java.util.Map<Runnable, java.util.concurrent.ScheduledFuture<?>> TASKS =
            new java.util.concurrent.ConcurrentHashMap<>();

    private BidTokenTaskManager() {
    }

    /** Runs the task once after the delay. */
    public static void schedule(Runnable task, long delay, java.util.concurrent.TimeUnit unit) {
        TASKS.put(task, EXECUTOR.schedule(() -> {
            TASKS.remove(task);
            task.run();
        }, delay, unit));
    }

    /** Drops the task if it has not run yet. */
    public static void cancel(Runnable task) {
        if (task == null) {
            return;
        }
        java.util.concurrent.ScheduledFuture<?> future = TASKS.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
