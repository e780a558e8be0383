package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads (native ad formats) (UnifiedNativeAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class UnifiedNativeAdView {
    public android.view.View getBodyView() {
        return null;
    }

    public android.view.View getPriceView() {
        return null;
    }
}
