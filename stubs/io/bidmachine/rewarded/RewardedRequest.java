package io.bidmachine.rewarded;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/** Stand-in for the BidMachine SDK (a rewarded ad request; it reaches no auction here and fails as no fill; the SDK is not served). */
public class RewardedRequest extends AdRequest {
    public final AdPlacementConfig adPlacementConfig;

    public RewardedRequest(AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }

    public static class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig adPlacementConfig) {
            super(adPlacementConfig);
        }

        @Override
        public RewardedRequest build() {
            return new RewardedRequest(adPlacementConfig);
        }
    }
}
