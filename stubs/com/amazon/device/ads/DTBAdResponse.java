package com.amazon.device.ads;

/** Stand-in for the Amazon publisher ads SDK (DTBAdResponse; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class DTBAdResponse {
    public String getPricePoints(DTBAdSize size) {
        return null;
    }
}
