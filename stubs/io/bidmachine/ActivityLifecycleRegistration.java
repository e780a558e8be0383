package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the BidMachine SDK (whether its activity watcher is registered; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class ActivityLifecycleRegistration {
    public static final AtomicBoolean registered = new AtomicBoolean(false);

    private ActivityLifecycleRegistration() {
    }
}
