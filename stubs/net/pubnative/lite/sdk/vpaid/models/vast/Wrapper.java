package net.pubnative.lite.sdk.vpaid.models.vast;

/** Stand-in for the PubNative HyBid SDK (Wrapper; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Wrapper {
    public String getVastAdTagURI() {
        return null;
    }
}
