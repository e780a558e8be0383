package httpcore;

import com.android.volley.VolleyError;

/**
 * Stands in for the retry policy of the HTTP core that the NS Volley transport calls, as an
 * implementation of the served Volley's com.android.volley.RetryPolicy: each retry waits
 * timeoutIncrement ms longer than the last; after maxRetries retries the failure is passed on.
 * owner is the holder of the request the policy belongs to.
 */
public final class RetryPolicy implements com.android.volley.RetryPolicy {
    public final int timeoutIncrement;
    public final int maxRetries;
    public final Object owner;
    private int currentTimeout;
    private int retryCount;

    public RetryPolicy(int timeout, int timeoutIncrement, int maxRetries, Object owner) {
        this.currentTimeout = timeout;
        this.timeoutIncrement = timeoutIncrement;
        this.maxRetries = maxRetries;
        this.owner = owner;
    }

    @Override
    public synchronized int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public synchronized int getCurrentRetryCount() {
        return retryCount;
    }

    @Override
    public synchronized void retry(VolleyError error) throws VolleyError {
        retryCount++;
        currentTimeout += timeoutIncrement;
        if (retryCount > maxRetries) {
            throw error;
        }
    }
}
