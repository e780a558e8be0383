/*
 * Retry policy that answers true and completes the task source with the entry's id when the entry
 * status is 3, 4 or 5. Other statuses and every exception answer false.
 */
package retry;

import store.StoredEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusRetryPolicy implements RetryPolicy {
    public final TaskCompletionSource handler;

    public StatusRetryPolicy(TaskCompletionSource resultSource) {
        this.handler = resultSource;
    }

    @Override
    public final boolean shouldRetry(StoredEntry entry) {
        int status = entry.status;
        if (status != 3 && status != 4 && status != 5) {
            return false;
        }
        // A TaskCompletionSource accepts one result, so only the first matching entry may reach
        // this call.
        this.handler.setResult(entry.id);
        return true;
    }

    @Override
    public final boolean shouldRetryOnException(Exception exc) {
        return false;
    }
}
