package io.bidmachine.protobuf.headerbidding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the BidMachine SDK (protobuf model: a header bidding placement, its ad units; the SDK is not served). */
public class HeaderBiddingPlacement {
    private final List adUnits;

    private HeaderBiddingPlacement(List adUnits) {
        this.adUnits = Collections.unmodifiableList(new ArrayList(adUnits));
    }

    public List getAdUnitsList() {
        return adUnits;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends com.explorestack.protobuf.Message.Builder {
        private final List adUnits = new ArrayList();

        public List getAdUnitsList() {
            return Collections.unmodifiableList(adUnits);
        }

        public Builder addAllAdUnits(Iterable values) {
            for (Object value : values) {
                adUnits.add(value);
            }
            return this;
        }
    }
}
