/*
 * Delivers a failure to an ad listener: execute receives the listener, reads the ad from the
 * holder at that moment, logs, and calls the show-failed or load-failed callback with the stored
 * error.
 */
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class AdFailureNotifier implements Executable {
    public final int kind;
    public final AdHolder adHolder;
    public final BMError error;

    public AdFailureNotifier(AdHolder adHolder, BMError error, int kind) {
        this.kind = kind;
        this.adHolder = adHolder;
        this.error = error;
    }

    @Override
    public final void execute(Object value) {
        AdListener adListener = (AdListener) value;
        // Only kind 0 means a show failure. Any other value, including negatives, is reported as a
        // load failure.
        switch (kind) {
            case 0:
            {
                BidMachineAd ad = adHolder.ad;
                ad.log("notify AdShowFailed");
                adListener.onAdShowFailed(ad, error);
                break;
            }
            default:
            {
                BidMachineAd ad = adHolder.ad;
                ad.log("notify AdLoadFailed");
                adListener.onAdLoadFailed(ad, error);
                break;
            }
        }
    }
}
