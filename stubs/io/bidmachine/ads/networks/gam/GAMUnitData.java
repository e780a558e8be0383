package io.bidmachine.ads.networks.gam;

/** Stand-in for the BidMachine SDK's Google Ad Manager adapter (GAMUnitData: a GAM ad unit's id; the SDK is not served): only the members the GAM adapter calls; no ad loads. */
public class GAMUnitData {
    private final String adUnitId;

    public GAMUnitData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
