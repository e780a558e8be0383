package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads (Ad Manager) (AdManagerAdView: a banner view; every load reports no fill on the main thread; the SDK is not served): only the members the ad bridge and adapters call, holding no ad. */
public class AdManagerAdView extends FrameLayout {
    private com.google.android.gms.ads.AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdListener(com.google.android.gms.ads.AdListener adListener) {
        this.adListener = adListener;
    }

    public com.google.android.gms.ads.AdListener getAdListener() {
        return adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad is served here: the listener hears no fill, on the main thread. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
