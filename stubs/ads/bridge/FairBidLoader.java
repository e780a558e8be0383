package ads.bridge;

/** Stand-in for the ad-quality SDK's FairBid adapter loader (not rebuilt): holds the network's name, loads nothing. */
public final class FairBidLoader extends Loader {

    public FairBidLoader(String networkName) {
        super(networkName);
    }
}
