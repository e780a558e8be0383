package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdHolder; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdHolder {
    public final BidMachineAd ad;
    /** The same ad, under the name the error task reads it by. */
    public final BidMachineAd bidMachineAd;
    /** The creative watcher of the ad's response (none until a response asks for one). */
    public volatile AdCridThreadHandler cridThreadHandler;

    public AdHolder(BidMachineAd ad) {
        this.ad = ad;
        this.bidMachineAd = ad;
    }
}
