package com.hyprmx.android.sdk.api.data;

/** Stand-in for the HyprMX SDK (WebTrafficObject; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class WebTrafficObject {
    public java.util.List<String> urls;
}
