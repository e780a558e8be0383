package com.bytedance.sdk.openadsdk.api;

/** Stand-in for the Pangle SDK (PangleAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class PangleAd {
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return java.util.Collections.emptyMap();
    }
}
