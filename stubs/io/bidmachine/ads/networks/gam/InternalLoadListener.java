package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine SDK's Google Ad Manager adapter (InternalLoadListener; the SDK is not served): only the members the GAM adapter calls; no ad loads. */
public interface InternalLoadListener {
    void onAdLoaded(Object ad);

    void onAdLoadFailed(Object ad, BMError error);
}
