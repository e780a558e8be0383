package net.pubnative.lite.sdk.models;

/** Stand-in for the PubNative HyBid SDK (AdData; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdData {
    public String getStringField(String name) {
        return null;
    }

    public String getHtml() {
        return null;
    }

    public String getJS() {
        return null;
    }
}
