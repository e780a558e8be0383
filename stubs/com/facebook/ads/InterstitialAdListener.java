package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK (InterstitialAdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface InterstitialAdListener {
}
