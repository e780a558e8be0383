package com.applovin.impl.sdk.nativeAd;

/** Stand-in for the AppLovin SDK (AppLovinNativeAdImpl; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AppLovinNativeAdImpl {
    private AppLovinNativeAdEventListener eventListener;

    public void setEventListener(AppLovinNativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public android.net.Uri getMainImageUri() {
        return null;
    }

    public android.net.Uri getIconUri() {
        return null;
    }
}
