package io.bidmachine;

/** Stand-in for the BidMachine SDK (a mediation network adapter; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class NetworkAdapter {
    public final String key;

    public NetworkAdapter(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "NetworkAdapter(" + key + ")";
    }
}
