package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads (native ads) (NativeAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class NativeAdView {
    public android.view.View getStarRatingView() {
        return null;
    }

    public android.view.View getStoreView() {
        return null;
    }

    public android.view.View getPriceView() {
        return null;
    }

    public android.view.View getAdvertiserView() {
        return null;
    }

    public android.view.View getMediaView() {
        return null;
    }

    public android.view.View getImageView() {
        return null;
    }

    public android.view.View getIconView() {
        return null;
    }

    public android.view.View getHeadlineView() {
        return null;
    }

    public android.view.View getBodyView() {
        return null;
    }

    public android.view.View getCallToActionView() {
        return null;
    }

}
