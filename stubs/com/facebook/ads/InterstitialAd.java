package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK (InterstitialAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InterstitialAd {
    private InterstitialAdListener listener;

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
