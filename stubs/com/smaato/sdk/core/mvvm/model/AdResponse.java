package com.smaato.sdk.core.mvvm.model;

/** Stand-in for the Smaato SDK (AdResponse; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdResponse {
    public String getRichMediaContent() {
        return null;
    }
}
