package net.pubnative.lite.sdk.vpaid;

/** Stand-in for the PubNative HyBid SDK (VideoAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class VideoAd {
    private VideoAdListener listener;

    public void setAdListener(VideoAdListener listener) {
        this.listener = listener;
    }
}
