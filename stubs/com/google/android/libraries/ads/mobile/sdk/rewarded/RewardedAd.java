package com.google.android.libraries.ads.mobile.sdk.rewarded;

/** Stand-in for the Google Mobile Ads next-gen SDK (RewardedAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class RewardedAd {
    public android.os.Bundle getAdMetadata() {
        return new android.os.Bundle();
    }
}
