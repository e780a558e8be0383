package io.bidmachine.protobuf.sdk;

/** Stand-in for the BidMachine SDK (protobuf models) (Session; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Session {
    public static class Context {
        public static class Builder {
            private final java.util.List<ContextualData.Builder> data = new java.util.ArrayList<>();
            private com.explorestack.protobuf.BoolValue iap;
            private com.explorestack.protobuf.BoolValue iaa;

            public Builder addData(ContextualData.Builder entry) {
                data.add(entry);
                return this;
            }

            public Builder setIap(com.explorestack.protobuf.BoolValue iap) {
                this.iap = iap;
                return this;
            }

            public Builder setIaa(com.explorestack.protobuf.BoolValue iaa) {
                this.iaa = iaa;
                return this;
            }
        }
    }
}
