package tasks;

import io.bidmachine.internal.ExceptionSafeRunnable;

/** Stand-in for the BidMachine SDK (its task runner: runs the task now, its failure goes to the task's onThrows; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(ExceptionSafeRunnable task) {
        try {
            task.onRun();
        } catch (Throwable throwable) {
            task.onThrows(throwable);
        }
    }

    /** The same as execute (the init task's name for it). */
    public static void run(ExceptionSafeRunnable task) {
        execute(task);
    }
}
