/*
 * Runs expiration tasks on the background thread, pairing the task's own cancel flag with the
 * thread's task queue.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;
import io.bidmachine.utils.task.CancelableTask;

public final class BackgroundTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void cancelTask(CancelableTask task) {
        // Scheduling clears this flag again, so a canceled task can later be rescheduled.
        task.setCancel(true);
        Utils.cancelBackgroundThreadTask(task);
    }

    @Override
    public final void scheduleTask(CancelableTask task, long delay) {
        task.setCancel(false);
        Utils.onBackgroundThread(task, delay);
    }
}
