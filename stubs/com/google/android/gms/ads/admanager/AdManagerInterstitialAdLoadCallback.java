package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads (an interstitial's load callback; Play services ads is not served): only the members the ad adapters call; no ad ever loads. */
public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
