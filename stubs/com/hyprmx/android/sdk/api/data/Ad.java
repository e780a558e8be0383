package com.hyprmx.android.sdk.api.data;

/** Stand-in for the HyprMX SDK (Ad; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Ad {
    public String type;
}
