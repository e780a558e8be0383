package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads (native ad formats) (NativeContentAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class NativeContentAdView {
    public android.view.View getLogoView() {
        return null;
    }
}
