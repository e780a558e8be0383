package com.ogury.ad;

/** Stand-in for the Ogury SDK (OguryInterstitialAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class OguryInterstitialAd {
    private OguryInterstitialAdListener listener;

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }
}
