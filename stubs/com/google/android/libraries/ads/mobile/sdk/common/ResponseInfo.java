package com.google.android.libraries.ads.mobile.sdk.common;

/** Stand-in for the Google Mobile Ads next-gen SDK (ResponseInfo; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ResponseInfo {
    public String getResponseId() {
        return null;
    }
}
