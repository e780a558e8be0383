package io.bidmachine.unified;

import android.view.View;

/** Stand-in for the BidMachine SDK (a banner network's callback; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface UnifiedBannerAdCallback {
    void onAdLoaded(View view);
}
