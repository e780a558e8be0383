package io.bidmachine;

/** Stand-in for the BidMachine SDK (a bid token; none is issued here) (BidToken; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BidToken {
    private final String id;

    public BidToken(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
