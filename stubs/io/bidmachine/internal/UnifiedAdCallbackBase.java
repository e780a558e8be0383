package io.bidmachine.internal;

import io.bidmachine.AdProcessCallback;

/** Stand-in for the BidMachine SDK (a network callback's base; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class UnifiedAdCallbackBase {
    private final AdProcessCallback processCallback;

    public UnifiedAdCallbackBase(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
