package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdsType; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdsType {
    private final String name;

    public AdsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
