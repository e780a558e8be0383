package io.bidmachine.protobuf;

import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

/** Stand-in for the BidMachine SDK (protobuf model: the bid token request's payload, its placement and token id; the SDK is not served). */
public class RequestTokenPayload {

    public static class Builder {
        private final PlacementBuilder placement = new PlacementBuilder();
        private String tokenHashValue = "";

        public PlacementBuilder getPlacementBuilder() {
            return placement;
        }

        public String getTokenHashValue() {
            return tokenHashValue;
        }

        public Builder setTokenHashValue(String tokenHashValue) {
            this.tokenHashValue = tokenHashValue;
            return this;
        }
    }

    /** The payload's placement: its header bidding placement. */
    public static class PlacementBuilder {
        private HeaderBiddingPlacement.Builder hbPlacement;

        public PlacementBuilder setHbPlacement(HeaderBiddingPlacement.Builder hbPlacement) {
            this.hbPlacement = hbPlacement;
            return this;
        }
    }
}
