package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Stand-in for Google Mobile Ads (a rewarded ad: every load reports no fill on the main thread; Play services ads is not served): only the members the ad adapters call; no ad ever loads. */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Never called: no rewarded ad is ever loaded. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
