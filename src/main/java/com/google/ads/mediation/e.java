package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

/**
 * The GAM banner adapter's ad listener (GamBannerAd builds one per load, kind 1, 2 or 3 after its
 * request factory): a loaded banner is handed to the load listener; every load failure is reported
 * as BMError.NoFill whatever its cause, keeping only the LoadAdError's code and message.
 */
public final class e extends AdListener {
    public final int kind;
    // The banner adapter that loads
    public final Object c;
    // Its InternalLoadListener
    public final Object d;

    public e(int kind, Object banner, InternalLoadListener loadListener) {
        this.kind = kind;
        this.c = banner;
        this.d = loadListener;
    }

    @Override
    public void onAdLoaded() {
        ((InternalLoadListener) d).onAdLoaded(c);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((InternalLoadListener) d).onAdLoadFailed(c, new BMError(BMError.NoFill, error.getCode(), error.getMessage()));
    }
}
