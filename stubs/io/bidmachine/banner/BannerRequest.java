package io.bidmachine.banner;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/** Stand-in for the BidMachine SDK (a banner ad request; it reaches no auction here and fails as no fill; the SDK is not served). */
public class BannerRequest extends AdRequest {
    public final AdPlacementConfig adPlacementConfig;

    public BannerRequest(AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }

    public static class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig adPlacementConfig) {
            super(adPlacementConfig);
        }

        @Override
        public BannerRequest build() {
            return new BannerRequest(adPlacementConfig);
        }
    }
}
