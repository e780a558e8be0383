package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

/** Stand-in for the BidMachine rendering SDK (SimpleFullScreenAdListener; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public interface SimpleFullScreenAdListener {
    void onAdAppeared(FullScreenAd ad);

    void onAdClicked(FullScreenAd ad, SystemComponent component);

    void onAdDisappeared(FullScreenAd ad);

    void onAdExpired(FullScreenAd ad);

    void onAdFailToLoad(FullScreenAd ad, Error error);

    void onAdFailToShow(FullScreenAd ad, Error error);

    void onAdFinished(FullScreenAd ad);

    void onAdLoaded(FullScreenAd ad);

    void onAdShown(FullScreenAd ad);

    void onBrokenCreativeEvent(FullScreenAd ad, BrokenCreativeEvent event);

    void onOpenPrivacySheet(FullScreenAd ad, PrivacySheetParams params);

    void onViewabilityEvent(FullScreenAd ad, ActionEvent event, io.bidmachine.util.Error error);
}
