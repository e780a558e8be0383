/*
 * Runs tasks on a backing Executor after wrapping each one in a PrioritizedRunnable, whose type
 * depends on the constructor used. The ExecutorService constructor selects mode 0. The no-argument
 * constructor selects mode 1 and runs on AsyncTask.THREAD_POOL_EXECUTOR.
 */
package telemetry;

import android.os.AsyncTask;

import app.brawl.state.SharedState;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorAdapter implements Executor, scheduler.SchedulerExecutor, executor.ExecutorQueue {
    public final int mode;
    public final Executor executor;

    public ExecutorAdapter(ExecutorService executorService) {
        mode = 0;
        executor = executorService;
    }

    public ExecutorAdapter() {
        mode = 1;
        AtomicInteger atomicInteger = SharedState.retryCounter;
        executor = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /** The transport's start work queues here: it runs after the tasks before it. */
    @Override
    public final void enqueue(Runnable task) {
        execute(task);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            // Mode 0 wraps the task with type 0, which logs any Exception from it instead of
            // letting it reach the pool thread.
            case 0:
                {
                    PrioritizedRunnable prioritizedRunnable = new PrioritizedRunnable(runnable, 0);
                    executor.execute(prioritizedRunnable);
                    return;
                }
            default:
                // Mode 1 drops null tasks silently. Other tasks get type 4, which takes the
                // renamed-thread path.
                if (runnable != null) {
                    PrioritizedRunnable prioritizedRunnable = new PrioritizedRunnable(runnable, 4);
                    executor.execute(prioritizedRunnable);
                }
                return;
        }
    }
}
