package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AdListener {
    void onAdLoadFailed(IAd ad, io.bidmachine.utils.BMError error);

    void onAdShowFailed(IAd ad, io.bidmachine.utils.BMError error);

    /** The ad's other events; no ad loads here, so they never come. */
    default void onAdLoaded(IAd ad) {
    }

    default void onAdImpression(IAd ad) {
    }

    default void onAdClicked(IAd ad) {
    }

    default void onAdExpired(IAd ad) {
    }
}
