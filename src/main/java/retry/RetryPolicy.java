/*
 * Contract for deciding, from a stored entry or from an exception, whether a retry should happen.
 */
package retry;

import store.StoredEntry;

public interface RetryPolicy {
    boolean shouldRetry(StoredEntry entry);

    boolean shouldRetryOnException(Exception exc);
}
