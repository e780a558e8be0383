package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber Marketplace (Inneractive) SDK (ImpressionData; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ImpressionData {
    public String getAdvertiserDomain() {
        return null;
    }
}
