package com.google.android.gms.ads.admanager;

/** Stand-in for Google Mobile Ads (Ad Manager) (AdManagerAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdManagerAdView {
    private com.google.android.gms.ads.AdListener adListener;
    private String adUnitId;

    public void setAdListener(com.google.android.gms.ads.AdListener adListener) {
        this.adListener = adListener;
    }

    public com.google.android.gms.ads.AdListener getAdListener() {
        return adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
