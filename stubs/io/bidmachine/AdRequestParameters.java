package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdRequestParameters; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdRequestParameters {
    private final io.bidmachine.AdsType adsType;
    private final String placementId;

    public AdRequestParameters(io.bidmachine.AdsType adsType, String placementId) {
        this.adsType = adsType;
        this.placementId = placementId;
    }

    public io.bidmachine.AdsType getAdsType() {
        return adsType;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** A bid response given with the request, to be used instead of an auction (none given here). */
    public io.bidmachine.protobuf.ResponsePayload getBidPayload() {
        return null;
    }
}
