package com.applovin.impl.sdk.nativeAd;

/** Stand-in for the AppLovin SDK (AppLovinNativeAdEventListener; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AppLovinNativeAdEventListener {
}
