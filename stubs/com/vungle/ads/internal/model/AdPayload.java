package com.vungle.ads.internal.model;

/** Stand-in for the Vungle SDK (AdPayload; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdPayload {
    public Object adUnit() {
        return null;
    }

    /** A cacheable replacement of the ad's markup; the bridge only looks its class up by key. */
    public static class CacheableReplacement {
    }
}
