package io.bidmachine.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the BidMachine SDK (protobuf model: how long a bid token of a format lives, in seconds, and the ad networks it bids with;
 * the SDK is not served). */
public class TokenConfiguration {
    private final int expirationTime;
    private final List adNetworks;

    private TokenConfiguration(int expirationTime, List adNetworks) {
        this.expirationTime = expirationTime;
        this.adNetworks = Collections.unmodifiableList(new ArrayList(adNetworks));
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public List getAdNetworksList() {
        return adNetworks;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int expirationTime;
        private final List adNetworks = new ArrayList();

        public Builder setExpirationTime(int expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public TokenConfiguration build() {
            return new TokenConfiguration(expirationTime, adNetworks);
        }
    }
}
