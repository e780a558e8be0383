package io.bidmachine.models;

/** Stand-in for the BidMachine SDK (an auction result; no auction runs here) (AuctionResult; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AuctionResult {
    public String getCreativeId() {
        return null;
    }
}
