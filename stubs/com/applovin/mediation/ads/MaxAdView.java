// Stand-in for AppLovin MAX's MaxAdView (a banner view). No ad network is reached: a load tells
// the request listener it started and then reports no fill to the ad listener on the main thread;
// the view stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFillError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private MaxAdRequestListener requestListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdFormat getAdFormat() {
        return MaxAdFormat.BANNER;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener listener) {
        this.requestListener = listener;
    }

    /** No ad is ever paid for here, so the listener is not kept. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        handler.post(() -> {
            MaxAdRequestListener r = requestListener;
            if (r != null) {
                r.onAdRequestStarted(adUnitId);
            }
            MaxAdViewAdListener l = listener;
            if (l != null) {
                l.onAdLoadFailed(adUnitId, new NoFillError(adUnitId));
            }
        });
    }

    /** Nothing loads, so there is nothing to refresh. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        listener = null;
        requestListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
