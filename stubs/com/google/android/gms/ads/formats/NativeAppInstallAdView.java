package com.google.android.gms.ads.formats;

/** Stand-in for Google Mobile Ads (native ad formats) (NativeAppInstallAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class NativeAppInstallAdView {
    public android.view.View getIconView() {
        return null;
    }

    public android.view.View getMediaView() {
        return null;
    }

    public android.view.View getStarRatingView() {
        return null;
    }
}
