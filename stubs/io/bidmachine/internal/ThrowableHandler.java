package io.bidmachine.internal;

/** Stand-in for the BidMachine SDK (the SDK's task failure handler: a failure is logged; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class ThrowableHandler {
    private ThrowableHandler() {
    }

    public static void handle(Object task, Throwable throwable) {
        android.util.Log.w("BidMachine", "task " + task + " failed", throwable);
    }

    /** The same, under the name InitTask calls it by. */
    public static void onThrows(Object task, Throwable throwable) {
        handle(task, throwable);
    }
}
