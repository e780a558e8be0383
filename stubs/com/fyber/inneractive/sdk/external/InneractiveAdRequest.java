package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (InneractiveAdRequest; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InneractiveAdRequest {
    private final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotId() {
        return spotId;
    }
}
