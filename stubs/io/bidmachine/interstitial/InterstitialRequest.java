package io.bidmachine.interstitial;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/** Stand-in for the BidMachine SDK (a interstitial ad request; it reaches no auction here and fails as no fill; the SDK is not served). */
public class InterstitialRequest extends AdRequest {
    public final AdPlacementConfig adPlacementConfig;

    public InterstitialRequest(AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }

    public static class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig adPlacementConfig) {
            super(adPlacementConfig);
        }

        @Override
        public InterstitialRequest build() {
            return new InterstitialRequest(adPlacementConfig);
        }
    }
}
