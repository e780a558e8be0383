// Stand-in for the TopOn (AnyThink) ad SDK's ATSplashAd. No ad network is reached: a load reports
// no fill to the listener (on the main thread), so the app's splash flow goes on to its next screen.
package com.brilano.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.brilano.sdk.core.api.ATNativeAdCustomRender;
import com.brilano.sdk.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private ATNativeAdCustomRender customRender;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.customRender = render;
    }

    public void loadAd() {
        handler.post(() -> {
            ATSplashAdListener l = listener;
            if (l != null) {
                l.onNoAdError(new AdError("4001", "no fill: no ad network in this build", "", "placement " + placementId));
            }
        });
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show(Activity activity, ViewGroup container) {
    }

    public void destroyAd() {
        listener = null;
        customRender = null;
        handler.removeCallbacksAndMessages(null);
    }
}
