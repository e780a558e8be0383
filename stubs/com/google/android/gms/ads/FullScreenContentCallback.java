package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (Play services ads is not served): what a full-screen ad tells while it shows; no ad shows here. */
public abstract class FullScreenContentCallback {
    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdClicked() {
    }
}
