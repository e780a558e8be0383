/*
 * Adapts the expiration handler's scheduler interface to BidTokenTaskManager and treats every
 * delay as milliseconds, so a delay of 300000 runs the task after five minutes.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.task.CancelableTask;

import java.util.concurrent.TimeUnit;

public final class BidTokenTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public void scheduleTask(@NonNull CancelableTask task, long delay) {
        BidTokenTaskManager.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void cancelTask(@Nullable CancelableTask task) {
        BidTokenTaskManager.cancel(task);
    }
}
