package io.bidmachine.nativead;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;

/** Stand-in for the BidMachine SDK (a native ad request; it reaches no auction here and fails as no fill; the SDK is not served). */
public class NativeRequest extends AdRequest {
    public final AdPlacementConfig adPlacementConfig;

    public NativeRequest(AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }

    public static class Builder extends AdRequest.AdRequestBuilderImpl {
        public Builder(AdPlacementConfig adPlacementConfig) {
            super(adPlacementConfig);
        }

        @Override
        public NativeRequest build() {
            return new NativeRequest(adPlacementConfig);
        }
    }
}
