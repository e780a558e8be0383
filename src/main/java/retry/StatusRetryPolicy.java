package retry;

import store.StoredEntry;

import tasks.ResultSource;

public final class StatusRetryPolicy implements RetryPolicy {
    public final ResultSource handler;

    public StatusRetryPolicy(ResultSource resultSource) {
        this.handler = resultSource;
    }

    @Override
    public final boolean shouldRetry(StoredEntry entry) {
        // Only statuses 3, 4 and 5 are retried, and only those record the entry id as a result
        // first.
        int status = entry.status;
        if (status != 3 && status != 4 && status != 5) {
            return false;
        }
        this.handler.setResult(entry.id);
        return true;
    }

    @Override
    public final boolean shouldRetryOnException(Exception exc) {
        return false;
    }
}
