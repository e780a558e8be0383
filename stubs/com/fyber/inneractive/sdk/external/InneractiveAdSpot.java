package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (InneractiveAdSpot; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InneractiveAdSpot {
    public Object getAdContent() {
        return null;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return null;
    }

    public InneractiveAdRequest getCurrentProcessedRequest() {
        return null;
    }
}
