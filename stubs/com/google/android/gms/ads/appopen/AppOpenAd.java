package com.google.android.gms.ads.appopen;

/** Stand-in for Google Mobile Ads (app open ads) (AppOpenAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class AppOpenAd {
    public Object getResponseInfo() {
        return null;
    }
}
