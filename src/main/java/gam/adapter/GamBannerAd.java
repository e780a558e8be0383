/*
 * Loads and exposes a banner through an Ad Manager AdManagerAdView. loadAd builds a fresh view
 * sized to fill its parent and gives it the unit id, a listener variant and the configured AdSize.
 * It then starts loading with a request from the factory the mode selects: 0 uses
 * GamRequestFactory, 1 uses GamRequestFactoryTwo, and any other value GamRequestFactoryThree.
 * getAdView returns that view, and destroyAd releases it.
 */
package gam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import gamthree.GamRequestFactoryThree;
import gamtwo.GamRequestFactoryTwo;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMBannerAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;

public final class GamBannerAd extends InternalGAMBannerAd {

    /**
     * Null before the first loadAd and after destroyAd; each loadAd replaces it with a new view.
     */
    public AdManagerAdView adView;
    // Selects the request factory and ad listener variant
    public final int mode;
    /**
     * Set once in the constructor and applied to every view that loadAd creates.
     */
    public final AdSize adSize;

    /**
     * The mode is fixed here, so one instance always uses the same request factory and listener
     * variant.
     */
    public GamBannerAd(@NonNull GAMLoader gamLoader,
                       @NonNull AdsFormat adsFormat,
                       @NonNull GAMUnitData gamUnitData,
                       @NonNull AdSize adSize,
                       int mode) {
        super(gamLoader, adsFormat, gamUnitData);
        this.mode = mode;
        this.adSize = adSize;
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        switch (mode) {
            case 0: {
                adView = new AdManagerAdView(context);
                // MATCH_PARENT on both axes lets the container decide the view's area; the
                // creative itself is sized by adSize.
                adView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                adView.setAdUnitId(getAdUnitId());
                adView.setAdListener(new com.google.ads.mediation.e(1, this, loadListener));
                // The unit id, listener and size are all in place before loadAd starts the
                // request.
                adView.setAdSize(adSize);
                AdManagerAdRequest gamRequest = GamRequestFactory.createRequest(getGamLoader(), getGamUnitData());
                adView.loadAd(gamRequest);
                return;
            }
            case 1: {
                adView = new AdManagerAdView(context);
                adView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                adView.setAdUnitId(getAdUnitId());
                adView.setAdListener(new com.google.ads.mediation.e(2, this, loadListener));
                adView.setAdSize(adSize);
                AdManagerAdRequest gamRequest = GamRequestFactoryTwo.createRequest(getGamLoader(), getGamUnitData());
                adView.loadAd(gamRequest);
                return;
            }
            // Any mode other than 0 and 1, including negative values, takes this branch.
            default: {
                adView = new AdManagerAdView(context);
                adView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                adView.setAdUnitId(getAdUnitId());
                adView.setAdListener(new com.google.ads.mediation.e(3, this, loadListener));
                adView.setAdSize(adSize);
                AdManagerAdRequest gamRequest = GamRequestFactoryThree.createRequest(getGamLoader(), getGamUnitData());
                adView.loadAd(gamRequest);
                return;
            }
        }
    }

    @Override
    public void destroyAd() {
        // The null check lets destroyAd run twice, or before any load, without effect.
        if (adView != null) {
            // Destroy adView
            adView.destroy();
            adView = null;
        }
    }

    @Nullable
    @Override
    public View getAdView() {
        // Callers get null until a load has created the view, and again once destroyAd has run.
        return adView;
    }
}
