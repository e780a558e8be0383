package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.StringValue;

/** Stand-in for the BidMachine SDK (the masked device signals model; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class MaskedSignals {
    public static final class Builder {
        private StringValue hwv;
        private StringValue model;

        public Builder setHwv(StringValue hwv) {
            this.hwv = hwv;
            return this;
        }

        public Builder setModel(StringValue model) {
            this.model = model;
            return this;
        }
    }
}
