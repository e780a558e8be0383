package io.bidmachine.unified;

/** Stand-in for the BidMachine SDK (a full-screen network's callback; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface UnifiedFullscreenAdCallback {
    void onAdLoaded();

    void onAdClosed();

    void onAdFinished();
}
