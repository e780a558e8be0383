package io.bidmachine;

import android.view.View;

/** Stand-in for the BidMachine SDK (a view ad object; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class ViewAdObject {
    private View adView;

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
