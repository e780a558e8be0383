package net.pubnative.lite.sdk.vpaid.response;

/** Stand-in for the PubNative HyBid SDK (AdParams; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdParams {
    public java.util.List<String> getEndCardUrlList() {
        return java.util.Collections.emptyList();
    }
}
