/*
 * Loads and shows an Ad Manager interstitial for BidMachine. loadAd builds a request from the
 * factory the mode picks and passes a GamAdLoadCallback with mode 0, 1 or 2. That callback stores
 * the loaded ad in interstitialAd and then reports success, so showAd works only after that.
 * showAd attaches a GamFullscreenCallback and shows the ad, or reports a show failure while
 * interstitialAd is null. destroyAd detaches the callback and drops the ad.
 */
package gam.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import gamthree.GamRequestFactoryThree;
import gamtwo.GamRequestFactoryTwo;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMInterstitialAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

public final class GamInterstitialAd extends InternalGAMInterstitialAd {

    /**
     * Filled by GamAdLoadCallback on success; null before that and after destroyAd.
     */
    public AdManagerInterstitialAd interstitialAd;
    // Selects the request factory and callback variant
    public final int mode;

    public GamInterstitialAd(@NonNull GAMLoader gamLoader,
                             @NonNull AdsFormat adsFormat,
                             @NonNull GAMUnitData gamUnitData,
                             int mode) {
        super(gamLoader, adsFormat, gamUnitData);
        this.mode = mode;
    }

    /**
     * Mode 0 maps to GamRequestFactory and callback mode 0, and mode 1 to GamRequestFactoryTwo and
     * callback mode 1. Any other value, for example 5, maps to GamRequestFactoryThree and callback
     * mode 2.
     */
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        switch (mode) {
            case 0: {
                AdManagerAdRequest gamRequest = GamRequestFactory.createRequest(getGamLoader(), getGamUnitData());
                // The callback mode must stay within 0 to 2. GamAdLoadCallback reads its first
                // argument as a GamInterstitialAd only in those modes and casts it to a holder
                // type otherwise.
                AdManagerInterstitialAd.load(context, getAdUnitId(), gamRequest, new GamAdLoadCallback(this, loadListener, 0));
                return;
            }
            case 1: {
                AdManagerAdRequest gamRequest = GamRequestFactoryTwo.createRequest(getGamLoader(), getGamUnitData());
                AdManagerInterstitialAd.load(context, getAdUnitId(), gamRequest, new GamAdLoadCallback(this, loadListener, 1));
                return;
            }
            default: {
                AdManagerAdRequest gamRequest = GamRequestFactoryThree.createRequest(getGamLoader(), getGamUnitData());
                AdManagerInterstitialAd.load(context, getAdUnitId(), gamRequest, new GamAdLoadCallback(this, loadListener, 2));
                return;
            }
        }
    }

    /**
     * Showing needs a prior successful load. Without one, or after destroyAd, the present listener
     * gets an internal BMError and nothing is shown.
     */
    @Override
    public void showAd(@NonNull Activity activity, @NonNull InternalGAMFullscreenAdPresentListener presentListener) {
        switch (mode) {
            case 0:
                if (interstitialAd != null) {
                    // The content callback is attached before show, so the impression, click,
                    // dismiss and failure events from this show reach presentListener.
                    interstitialAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 0));
                    interstitialAd.show(activity);
                } else {
                    presentListener.onAdShowFailed(BMError.internal("InternalGAM interstitial object is null or not loaded"));
                }
                return;
            case 1:
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 1));
                    interstitialAd.show(activity);
                } else {
                    presentListener.onAdShowFailed(BMError.internal("InternalGAM interstitial object is null or not loaded"));
                }
                return;
            default:
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 2));
                    interstitialAd.show(activity);
                } else {
                    presentListener.onAdShowFailed(BMError.internal("InternalGAM interstitial object is null or not loaded"));
                }
                return;
        }
    }

    @Override
    public void destroyAd() {
        if (interstitialAd != null) {
            // Detaching the callback first stops a still-displayed ad from reporting to the old
            // present listener once it is destroyed.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }
}
