package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads (a rewarded ad's load callback; Play services ads is not served): only the members the ad adapters call; no ad ever loads. */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
