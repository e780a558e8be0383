package com.google.android.gms.ads.reward;

/** Stand-in for Google Mobile Ads (old rewarded API) (RewardItem; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class RewardItem {
    public String getType() {
        return null;
    }
}
