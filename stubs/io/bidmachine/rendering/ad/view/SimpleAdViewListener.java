package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

/** Stand-in for the BidMachine rendering SDK (SimpleAdViewListener; the SDK is not served): only the members the ad bridge calls; no ad is ever shown. */
public interface SimpleAdViewListener {
    void onAdAppeared(AdView ad);

    void onAdClicked(AdView ad, SystemComponent component);

    void onAdDisappeared(AdView ad);

    void onAdExpired(AdView ad);

    void onAdFailToLoad(AdView ad, Error error);

    void onAdFailToShow(AdView ad, Error error);

    void onAdFinished(AdView ad);

    void onAdLoaded(AdView ad);

    void onAdShown(AdView ad);

    void onBrokenCreativeEvent(AdView ad, BrokenCreativeEvent event);

    void onOpenPrivacySheet(AdView ad, PrivacySheetParams params);

    void onViewabilityEvent(AdView ad, ActionEvent event, io.bidmachine.util.Error error);
}
