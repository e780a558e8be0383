package io.bidmachine.interstitial;

/** Stand-in for the BidMachine SDK (InterstitialListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface InterstitialListener {
}
