package net.pubnative.lite.sdk;

/** Stand-in for the PubNative HyBid SDK (HyBid; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class HyBid {
    public static String getAppToken() {
        return null;
    }
}
