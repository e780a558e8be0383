package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdView {
    private AdListener adListener;
    private String adUnitId;
    private Object adSize;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Object getAdSize() {
        return adSize;
    }
}
