package io.bidmachine.interstitial;

/** Stand-in for the BidMachine SDK (InterstitialAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class InterstitialAd {
    private InterstitialListener listener;

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
