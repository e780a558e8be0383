package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import gam.adapter.GamRewardedAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * The GAM rewarded adapter's load callback (GamRewardedAd builds one per load, kind 1, 2 or 3
 * after its request factory): a loaded ad is kept by the adapter, which is handed to the load
 * listener; every load failure is reported as BMError.NoFill whatever its cause, keeping only the
 * LoadAdError's code and message.
 */
public final class gh0 extends RewardedAdLoadCallback {
    // The rewarded adapter that loads
    public final Object c;
    // Its InternalLoadListener
    public final Object d;
    public final int kind;

    public gh0(Object owner, InternalLoadListener loadListener, int kind) {
        this.c = owner;
        this.d = loadListener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        GamRewardedAd owner = (GamRewardedAd) c;
        owner.rewardedAd = rewardedAd;
        owner.onAdLoaded();
        ((InternalLoadListener) d).onAdLoaded(owner);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((InternalLoadListener) d).onAdLoadFailed(c, new BMError(BMError.NoFill, error.getCode(), error.getMessage()));
    }
}
