package io.bidmachine.ads.networks.gam;

import android.content.Context;
import android.view.View;

import io.bidmachine.AdsFormat;

/** Stand-in for the BidMachine SDK's Google Ad Manager adapter (InternalGAMBannerAd: a GAM banner's base; the SDK is not served): only the members the GAM adapter calls; no ad loads. */
public abstract class InternalGAMBannerAd {
    private final GAMLoader gamLoader;
    private final AdsFormat adsFormat;
    private final GAMUnitData gamUnitData;

    public InternalGAMBannerAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData gamUnitData) {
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

    public abstract void loadAd(Context context, InternalLoadListener loadListener);

    public abstract void destroyAd();

    public abstract View getAdView();
}
