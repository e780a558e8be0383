package io.bidmachine;

/** Stand-in for the BidMachine SDK (a full-screen ad's request parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class FullScreenAdRequestParameters extends AdRequestParameters {
    public FullScreenAdRequestParameters(AdsType adsType, String placementId) {
        super(adsType, placementId);
    }
}
