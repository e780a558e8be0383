// Stand-in for AppLovin MAX's MaxInterstitialAd. No ad network is reached: each load reports no
// fill to the listener on the main thread, the ad is never ready and never showing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFillError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** No ad is ever paid for here, so the listener is not kept. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        handler.post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdLoadFailed(adUnitId, new NoFillError(adUnitId));
            }
        });
    }

    /** Nothing is ever loaded here (isReady stays false), so there is nothing to show. */
    public void showAd(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
