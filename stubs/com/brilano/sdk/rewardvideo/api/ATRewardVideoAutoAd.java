// Stand-in for the TopOn (AnyThink) ad SDK's ATRewardVideoAutoAd. No ad network is reached: each
// auto-loaded placement reports no fill, no ad is ever ready, and a show fails at once, so the app's
// reward flow takes its no-ad path.
package com.brilano.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.brilano.sdk.core.api.AdError;
import java.util.Map;

public final class ATRewardVideoAutoAd {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    private static AdError noFill(String placementId) {
        return new AdError("4001", "no fill: no ad network in this build", "", "placement " + placementId);
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener, Map<String, Object> extra) {
        loadListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        ATRewardVideoAutoLoadListener listener = loadListener;
        if (listener == null) {
            return;
        }
        for (String placementId : placementIds) {
            handler.post(() -> listener.onRewardVideoAutoLoadFail(placementId, noFill(placementId)));
        }
    }

    public static void removePlacementId(String... placementIds) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        handler.post(() -> listener.onRewardedVideoAdPlayFailed(noFill(placementId), null));
    }
}
