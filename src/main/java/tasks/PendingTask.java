package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task that a pending API call completes: Play services' TaskCompletionSource, with fail for the
 * failure path (the call's connection went away).
 */
public class PendingTask<T> extends TaskCompletionSource<T> {
    /** Fails the task with e unless it has already completed. */
    public boolean fail(Exception e) {
        return trySetException(e);
    }
}
