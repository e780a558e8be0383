package io.bidmachine.internal;

/** Stand-in for the BidMachine SDK (a task whose failure goes to onThrows; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface ExceptionSafeRunnable extends Runnable {
    void onRun() throws Throwable;

    void onThrows(Throwable throwable);
}
