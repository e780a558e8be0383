/*
 * Holds the fixed settings for one network call: a timeout in milliseconds, attempt and retry
 * counts, and a concurrency flag; a shared default instance covers callers that pass none.
 */
package com.dallevex.mtp.hyns;

/**
 * Settings for a single network call.
 */
public final class CallSettings {
    public final int attempts;
    public final boolean concurrent;
    public final int maxRetryTimes;
    public final int retryTimes;
    public final int timeoutMs;

    /**
     * The constructor takes its values in the order timeout, attempts, retryTimes, maxRetryTimes,
     * concurrent, so the default is a 10000 ms timeout, 1 attempt, 3 retries, a maximum of 3
     * retries and no concurrency.
     */
    public static final CallSettings DEFAULT = new CallSettings(10000, 1, 3, 3, false);

    public CallSettings(int timeoutMs, int attempts, int retryTimes, int maxRetryTimes, boolean concurrent) {
        this.timeoutMs = timeoutMs;
        this.attempts = attempts;
        this.retryTimes = retryTimes;
        this.concurrent = concurrent;
        this.maxRetryTimes = maxRetryTimes;
    }
}
