package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class AdListener {
    /** An ad loaded (never, here: no ad ever loads). */
    public void onAdLoaded() {
    }

    /** A load failed; the stand-in views report no fill through it. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
