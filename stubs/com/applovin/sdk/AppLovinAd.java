package com.applovin.sdk;

/** Stand-in for the AppLovin SDK (AppLovinAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public interface AppLovinAd {
    long getAdIdNumber();

    String getZoneId();

    AppLovinAdType getType();

    AppLovinAdSize getSize();

    boolean isVideoAd();
}
