package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;

/** Stand-in for the BidMachine SDK (the SDK's placement model; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class Placement {
    public static final class Builder {
        private StringValue placementId;
        private Struct customData;

        public Builder setPlacementId(StringValue placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setCustomData(Struct.Builder customData) {
            this.customData = customData.build();
            return this;
        }
    }
}
