package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AdListener {
    void onAdLoadFailed(BidMachineAd ad, io.bidmachine.utils.BMError error);

    void onAdShowFailed(BidMachineAd ad, io.bidmachine.utils.BMError error);
}
