package com.google.android.gms.ads.doubleclick;

/** Stand-in for Google Mobile Ads (old Ad Manager view) (PublisherAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class PublisherAdView {
    public com.google.android.gms.ads.AdListener getAdListener() {
        return null;
    }
}
