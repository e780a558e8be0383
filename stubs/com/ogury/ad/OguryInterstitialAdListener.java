package com.ogury.ad;

/** Stand-in for the Ogury SDK (OguryInterstitialAdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface OguryInterstitialAdListener {
}
