package app.task5;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.ExpirationHandler;

/** Stand-in for a mediation adapter's GAM interstitial holder (the ad SDK is not served): the loaded ad and the adapter's background hand-off; no ad loads here. */
public class InterstitialHolderThree implements ExpirationHandler.Listener {
    public AdManagerInterstitialAd ad;

    /** Runs the adapter's follow-up work. */
    public void onBackground(Runnable task) {
        task.run();
    }

    @Override
    public void onExpired() {
        ad = null;
    }
}
