package com.applovin.adview;

/** Stand-in for the AppLovin SDK (AppLovinInterstitialAdDialog; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AppLovinInterstitialAdDialog {
    void setAdVideoPlaybackListener(com.applovin.sdk.AppLovinAdVideoPlaybackListener listener);

    void setAdClickListener(com.applovin.sdk.AppLovinAdClickListener listener);
}
