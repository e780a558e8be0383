package net.pubnative.lite.sdk.vpaid;

/** Stand-in for the PubNative HyBid SDK (VideoAdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface VideoAdListener {
}
