package io.bidmachine.protobuf;

/** Stand-in for the BidMachine SDK (the init response's ad network model; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class AdNetwork {
    private final String name;

    public AdNetwork(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
