package io.bidmachine.ads.networks.gam;

import android.app.Activity;
import android.content.Context;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;

/** Stand-in for the BidMachine SDK's Google Ad Manager adapter (InternalGAMInterstitialAd: a GAM full-screen ad's base; the SDK is not served): only the members the GAM adapter calls; no ad loads. */
public abstract class InternalGAMInterstitialAd implements ExpirationHandler.Listener {
    private final GAMLoader gamLoader;
    private final AdsFormat adsFormat;
    private final GAMUnitData gamUnitData;
    private volatile boolean loaded;

    public InternalGAMInterstitialAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData gamUnitData) {
        this.gamLoader = gamLoader;
        this.adsFormat = adsFormat;
        this.gamUnitData = gamUnitData;
    }

    public GAMLoader getGamLoader() {
        return gamLoader;
    }

    public GAMUnitData getGamUnitData() {
        return gamUnitData;
    }

    public String getAdUnitId() {
        return gamUnitData == null ? null : gamUnitData.getAdUnitId();
    }

    /** The ad loaded. */
    public void onAdLoaded() {
        loaded = true;
    }

    /** The loaded ad expired: it is dropped. */
    @Override
    public void onExpired() {
        loaded = false;
        destroyAd();
    }

    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    public abstract void showAd(Activity activity, InternalGAMFullscreenAdPresentListener presentListener);

    public abstract void destroyAd();
}
