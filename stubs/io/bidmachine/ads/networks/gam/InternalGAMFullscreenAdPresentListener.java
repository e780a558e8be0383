package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine GAM adapter's show listener (the SDK is not served): what a shown GAM ad tells. */
public interface InternalGAMFullscreenAdPresentListener {
    void onAdShown();

    void onAdComplete();

    void onAdClosed();

    void onAdShowFailed(BMError error);

    void onAdClicked();
}
