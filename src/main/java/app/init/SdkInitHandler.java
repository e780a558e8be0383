/*
 * Listens both for the AppLovin SDK finishing its setup and for remote switch changes. When the
 * SDK is ready, it registers the "interstitial" switch key with a new handler for the same app. If
 * the reward route is EXP_MAX, it also logs and initializes MaxRewardEngine. A remote config
 * callback preloads an interstitial unless AdSkipLocator reports ads as skipped.
 */
package app.init;

import ads.interstitial2.MaxInterstitialAdHelper;
import app.adskip.AdSkipLocator;
import app.reward.MaxRewardEngine;
import app.reward.RewardAdController;
import app.reward.RewardRoute;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.obsator.ObsaTorApp;
import com.obsator.swtich.SwitchCallback;
import com.obsator.swtich.SwitchListener;
import com.obsator.swtich.SwitchConfig;
import zennenix.Diagnostics;

public final class SdkInitHandler implements AppLovinSdk.SdkInitializationListener, SwitchListener {
    public final ObsaTorApp app;

    public SdkInitHandler(ObsaTorApp app) {
        this.app = app;
    }

    @Override
    public void onRemoteConfig(String str) {
        // The config string is ignored. Whether to preload depends only on the skip check.
        if (!AdSkipLocator.isAdSkipped(null)) {
            MaxInterstitialAdHelper.preload(this.app);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        ObsaTorApp app = this.app;
        // The switch callback gets a new SdkInitHandler rather than this one. Both share the same
        // app.
        SwitchConfig.registerKeys(new String[]{"interstitial"}, true, new SwitchCallback(1, "interstitial", new SdkInitHandler(app)));
        // Compares enum constants by reference. Any route other than EXP_MAX skips the log and the
        // reward engine setup.
        if (RewardAdController.provider == RewardRoute.EXP_MAX) {
            Diagnostics.log(4, "pz_AppBooter", "max sdk init done, preload reward ad, route[" + RewardAdController.provider + "]");
            MaxRewardEngine.initialize(app);
        }
    }
}
