package io.bidmachine.rendering.ad.fullscreen;

/** Stand-in for the BidMachine rendering SDK (FullScreenAd; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public class FullScreenAd {
}
