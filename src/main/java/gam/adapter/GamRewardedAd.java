/*
 * Loads and shows a Google Mobile Ads rewarded ad for BidMachine. loadAd builds a request from the
 * factory the mode picks: 0 uses GamRequestFactory, 1 uses GamRequestFactoryTwo, anything else
 * GamRequestFactoryThree. It passes a load callback constructed with this wrapper, the load
 * listener and the number 1, 2 or 3. showAd attaches a GamFullscreenCallback and shows the ad with
 * a mode-dependent reward callback, or reports an internal show failure while rewardedAd is null.
 * destroyAd detaches the callback and drops the reference.
 */
package gam.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.gh0;

import gamthree.GamRequestFactoryThree;
import gamtwo.GamRequestFactoryTwo;
import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMRewardedAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;
import app.monitor2.MonitorBridge;
import bridge.OmidAttestationBridge;
import rewards.RewardListener;

public final class GamRewardedAd extends InternalGAMRewardedAd {

    /**
     * Read by showAd and cleared by destroyAd; showAd treats null as not loaded.
     */
    public RewardedAd rewardedAd;
    // Selects the request factory, load callback and reward listener variant
    public final int mode;

    public GamRewardedAd(@NonNull GAMLoader gamLoader,
                         @NonNull AdsFormat adsFormat,
                         @NonNull GAMUnitData gamUnitData,
                         int mode) {
        super(gamLoader, adsFormat, gamUnitData);
        this.mode = mode;
    }

    /**
     * The callback variant number is the mode plus one for modes 0 and 1, and 3 for any other
     * mode. For example, mode 8 gives GamRequestFactoryThree and variant 3.
     */
    @Override
    public void loadAd(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        switch (mode) {
            case 0: {
                AdManagerAdRequest gamRequest = GamRequestFactory.createRequest(getGamLoader(), getGamUnitData());
                RewardedAd.load(context, getAdUnitId(), gamRequest, new gh0(this, loadListener, 1));
                return;
            }
            case 1: {
                AdManagerAdRequest gamRequest = GamRequestFactoryTwo.createRequest(getGamLoader(), getGamUnitData());
                RewardedAd.load(context, getAdUnitId(), gamRequest, new gh0(this, loadListener, 2));
                return;
            }
            default: {
                AdManagerAdRequest gamRequest = GamRequestFactoryThree.createRequest(getGamLoader(), getGamUnitData());
                RewardedAd.load(context, getAdUnitId(), gamRequest, new gh0(this, loadListener, 3));
                return;
            }
        }
    }

    /**
     * Each branch passes its own reward listener to show: MonitorBridge for mode 0, RewardListener
     * for mode 1, and an OmidAttestationBridge built with 17 for any other mode.
     */
    @Override
    public void showAd(@NonNull Activity activity, @NonNull InternalGAMFullscreenAdPresentListener presentListener) {
        switch (mode) {
            case 0:
                if (rewardedAd != null) {
                    // The content callback is set before show, so every event from this
                    // presentation reaches presentListener.
                    rewardedAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 0));
                    rewardedAd.show(activity, new MonitorBridge());
                } else {
                    // Without a loaded ad nothing is shown, and the failure goes straight to
                    // presentListener.
                    presentListener.onAdShowFailed(BMError.internal("InternalGAM rewarded object is null or not loaded"));
                }
                return;
            case 1:
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 1));
                    rewardedAd.show(activity, new RewardListener());
                } else {
                    presentListener.onAdShowFailed(BMError.internal("InternalGAM rewarded object is null or not loaded"));
                }
                return;
            default:
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new GamFullscreenCallback(presentListener, 2));
                    rewardedAd.show(activity, new OmidAttestationBridge(17));
                } else {
                    presentListener.onAdShowFailed(BMError.internal("InternalGAM rewarded object is null or not loaded"));
                }
                return;
        }
    }

    @Override
    public void destroyAd() {
        if (rewardedAd != null) {
            // Detaching the callback before dropping the reference keeps later events of this ad
            // from reaching the old present listener.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }
}
