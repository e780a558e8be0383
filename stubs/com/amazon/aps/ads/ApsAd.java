package com.amazon.aps.ads;

/** Stand-in for the Amazon publisher ads SDK (ApsAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ApsAd {
    public Object getApsAdRequest() {
        return null;
    }
}
