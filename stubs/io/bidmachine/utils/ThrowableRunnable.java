package io.bidmachine.utils;

/** Stand-in for the BidMachine SDK (a task that may throw; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface ThrowableRunnable {
    void run() throws Throwable;
}
