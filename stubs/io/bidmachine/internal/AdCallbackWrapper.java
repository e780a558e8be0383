package io.bidmachine.internal;

import io.bidmachine.AdProcessCallback;

/** Stand-in for the BidMachine SDK (a callback wrapper; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class AdCallbackWrapper {
    private final AdProcessCallback callback;

    public AdCallbackWrapper(AdProcessCallback callback) {
        this.callback = callback;
    }

    public AdProcessCallback getCallback() {
        return callback;
    }
}
