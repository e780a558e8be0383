/*
 * Adapts internal ad callbacks to an AdView: each event is re-sent to the view's external listener
 * with the AdView itself as the source, and a successful load also starts showing the view.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class AdViewListener implements AdListener {

    public final AdView view;

    public AdViewListener(AdView adView) {
        this.view = adView;
    }

    @Override
    public final void onAdLoaded(IAd ad) {
        // The ViewAd result is never used, but the cast throws ClassCastException for any IAd that
        // is not a ViewAd, before the external listener is reached. Every callback here does the
        // same.
        ViewAd viewAd = (ViewAd) ad;
        AdView adView = view;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }
        // This runs after the external listener is told, and it runs even when no external
        // listener is set, so performShow is called on every load.
        adView.performShow();
    }

    @Override
    public final void onAdLoadFailed(IAd ad, BMError error) {
        ViewAd viewAd = (ViewAd) ad;
        AdView adView = view;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, error);
        }
    }

    @Override
    public final void onAdImpression(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        AdView adView = view;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public final void onAdShowFailed(IAd ad, BMError error) {
        ViewAd viewAd = (ViewAd) ad;
        AdView adView = view;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, error);
        }
    }

    @Override
    public final void onAdClicked(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        AdView adView = view;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public final void onAdExpired(IAd ad) {
        ViewAd viewAd = (ViewAd) ad;
        AdView adView = view;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }
}
